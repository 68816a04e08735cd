/*
 * Holds one page of rows, a total count and a status code, where code 0 means success.
 */
package com.torvatec.app.bundle.model.net

class RespRows<T>(var code: Int = 0, var msg: String? = "", var rows: List<T>?, var total: Long = 0L) {

    val isSuccess: Boolean get() = code == 0

    fun hasNext():Boolean{
        // Returns false when rows is null or empty.
        return rows?.isNotEmpty()?:false
    }

    var index: Int = 1 // 索引 ，第几页，从1开始


    override fun toString(): String {
        return "RespData(code=$code, msg=$msg, data=$rows)"
    }

}
