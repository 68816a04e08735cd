/*
 * Carries four string fields; forceUpdate() is true only when force is exactly "1".
 */
package com.torvatec.app.bundle

data class AppInfo(var txt: String, var verName: String, var url: String, var force: String) {
    fun forceUpdate(): Boolean {
        return force == "1"
    }
}
