package com.torvatec.app.bundle.model.net

/**
 * The token a backup server hands out at /token; the client sends it back on every /get.
 */
data class InnerToken(
    val token: String
)
