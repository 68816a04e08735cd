/*
 * Single shared object passing ApiClient a fixed base URL and InnerService.
 */
package com.torvatec.app.bundle.model.net

object InnerApi : ApiClient<InnerService>(
    "https://www.app-server.example/bmw/",
    InnerService::class.java
)
