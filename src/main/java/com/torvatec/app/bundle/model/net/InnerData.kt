/*
 * Paged payload: a count plus items kept as raw Gson JsonObject values.
 */
package com.torvatec.app.bundle.model.net

import com.google.gson.JsonObject

data class InnerData(
    val count: Int,
    val list: Array<JsonObject>
) {
}
