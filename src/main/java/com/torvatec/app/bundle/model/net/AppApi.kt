/*
 * Singleton binding AppService to ApiClient with the base URL from ConfigCenter.
 */
package com.torvatec.app.bundle.model.net

import com.torvatec.app.bundle.ConfigCenter

object AppApi : ApiClient<AppService>(ConfigCenter.appBaseUrl, AppService::class.java)
