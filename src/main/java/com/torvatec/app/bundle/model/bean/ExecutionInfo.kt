package com.torvatec.app.bundle.model.bean

/**
 * Wraps one ExecutionStatus holding an event id, service type and status.
 */
data class ExecutionInfo(val executionStatus: ExecutionStatus)
