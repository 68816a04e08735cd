/*
 * Pairs an image name with its URL; either may be null.
 */
package com.torvatec.app.bundle.model.bean

data class CarImg(
    val name: String?,
    val url: String?
)
