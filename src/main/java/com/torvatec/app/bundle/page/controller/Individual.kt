/*
 * Pairs a Trend with a message identifier string; both are required.
 */
package com.torvatec.app.bundle.page.controller

data class Individual(
    val trend: Trend,
    val messageId: String
)
