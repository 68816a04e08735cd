/*
 * One wallpaper category: a display name, an icon URL, and the tag value used to request its
 * images.
 */
package com.torvatec.app.bundle.wallpaper

data class ImgTag(val name: String ,val url : String , val tag : String)
