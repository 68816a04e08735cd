/*
 * Holds a trend value together with the identifier of a message.
 */
package com.torvatec.app.bundle.page.controller

data class Community(
  val trend: Trend,
  val messageId: String
)
