/*
 * Bundles a version number, shared parameters and request lines, where each line is a list of
 * APIRequest.
 */
package com.gardelin.datasource

data class LocalFetchConfig (
    val version: Int,
    val params: HashMap<String,Any>?,
    val requestsLine: List<List<APIRequest>>?
)
