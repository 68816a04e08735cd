/*
 * Mutable coupon record whose data-class equality, hashing and copy cover all nine non-null
 * fields.
 */
package com.torvatec.app.bundle.page.account

data class Coupon(
    var amount: Int,
    var cid: Int,
    var desc: String,
    var expAppend: Long,
    var expAt: String,
    var remark: String,
    var secendDesc: String,
    var status: Int,
    var type: String
)
