/*
 * Holds one request description whose string fields may be templates. parse resolves them against
 * a data map and returns a filled-in copy.
 */
package com.gardelin.datasource

import com.gardelin.lib.vparser.VParser

data class APIRequest(
    val action: String?,
    var props: Map<*,*>? = null,
    val items: List<APIRequest>?,
    val url:String?,
    val body:String?,
    val header: Map<String,String>?,
    val method:String?,
    val alias:String?,
) {
    /**
     * Each non-null string field and every header value goes through VParser.parse with the same
     * data. Null fields stay null, and props and items are carried over unchanged by copy.
     */
    fun parse(data:Map<String,Any>): APIRequest =
         copy(
            action = action?.let { VParser.parse(it, data) },
            url = url?.let { VParser.parse(it, data) },
            body = body?.let { VParser.parse(it, data) },
            method = method?.let { VParser.parse(it, data) },
            alias = alias?.let { VParser.parse(it, data) },
            header = header?.mapValues { VParser.parse(it.value, data) }
         )


}
