/*
 * Expands a list of request templates. Each one is resolved against data; if its resolved action
 * is a key in options, that entry's doAction output replaces it, otherwise the resolved request is
 * kept in input order.
 */
package com.gardelin.datasource

import android.util.Log
import unnamed.options

fun parseAPIRequests(items: List<APIRequest>, data: HashMap<String, Any>): List<APIRequest> {
    val list = ArrayList<APIRequest>()
    items.forEach {request ->
        val newRequest = request.parse(data)
        if(options.containsKey(newRequest.action)){
            val action = options[newRequest.action]
            val newItems = action?.doAction(data,newRequest)
            // A matching action that returns null or an empty list drops the request from the
            // result.
            if(!newItems.isNullOrEmpty()){
                list.addAll(newItems)
            }
        }else list.add(newRequest)
    }
    Log.d("parseAPIRequests", "parseAPIRequests:${items.toTypedArray().contentToString()} \n ${list.toArray().contentToString()}")
    return list
}
