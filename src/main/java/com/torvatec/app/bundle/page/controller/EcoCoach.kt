/*
 * Holds an introduction message identifier and a boolean flag for showing it.
 */
package com.torvatec.app.bundle.page.controller

data class EcoCoach(
  val introductionMessageSID: String,
  val showEcoCoach: Boolean
)
