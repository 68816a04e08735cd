/*
 * Holds an immutable pair: an isVip flag and a Long exp value.
 */
package com.torvatec.app.bundle.model.bean

data class VipInfo(
        val isVip: Boolean,
        val exp: Long
)
