/*
 * Singleton binding BMWV2Service to ApiClient with a fixed base URL.
 */
package com.torvatec.app.bundle.model.net

object BMWV2Api :
    ApiClient<BMWV2Service>("https://myprofile.torvatec.com.cn/", BMWV2Service::class.java)
