/*
 * Mutable error record with title, description, details, icon id, presentation type and retry
 * flag.
 */
package com.torvatec.app.bundle.model.net

data class ErrorDetails (
    var description: String,
    var errorDetails: String,
    var iconId: Int,
    var isRetriable: Boolean,
    var presentationType: String,
    var title: String)
