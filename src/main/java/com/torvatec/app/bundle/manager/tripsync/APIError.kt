/*
 * Sealed error types for HTTP results; each case carries a Chinese user-facing description, and
 * Unknown also keeps the status code that matched no other case.
 */
package com.torvatec.app.bundle.manager.tripsync

sealed class APIError(val description: String) : Throwable() {
    data object RequestFailed : APIError("请求失败")
    data object BadRequest: APIError("请求无效(400)")
    data object Unauthorized: APIError("未授权(401)")
    data object Forbidden: APIError("禁止访问(403)")
    data object NotFound: APIError("未找到资源(404)")
    data object ServerError: APIError("服务器内部错误(5xx)")
    data class Unknown(val code: Int) : APIError("未知错误，状态码：$code")
}
