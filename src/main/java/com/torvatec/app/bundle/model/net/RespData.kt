/*
 * Wraps a single response payload with a status code and message, where code 0 counts as success.
 */
package com.torvatec.app.bundle.model.net

class RespData<T>(var code: Int = 0, var msg: String? = "", var data: T) {
    fun isSuccess(): Boolean = code == 0

    override fun toString(): String {
        return "RespData(code=$code, msg=$msg, data=$data)"
    }

}
