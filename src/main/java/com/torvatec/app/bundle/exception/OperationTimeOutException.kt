package com.torvatec.app.bundle.exception

/**
 * 操作超时
 */
class OperationTimeOutException : Exception("操作结果获取超时")
