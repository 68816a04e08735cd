/*
 * Generic response envelope; isSuccess needs code 200 and error false together, and toString
 * prints every field.
 */
package com.torvatec.app.bundle.model.net

data class BMWV2Resp<T>(
    var code: Int,
    var data: T,
    var description: String,
    var error: Boolean
) {
    fun isSuccess(): Boolean = code == 200 && !error

    override fun toString(): String {
        return "BMWV2Resp(code=$code, `data`=$data, description='$description', error=$error)"
    }
}
