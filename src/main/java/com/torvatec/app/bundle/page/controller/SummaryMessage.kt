/*
 * Combines one Individual and one Community value; neither may be null.
 */
package com.torvatec.app.bundle.page.controller

data class SummaryMessage(
    val individual: Individual,
    val community: Community
)
