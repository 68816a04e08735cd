/*
 * Coupon's fields minus remark, as eight mutable non-null fields compared by value.
 */
package com.torvatec.app.bundle.page.account

data class TaskCoupon(
    var amount: Int,
    var cid: Int,
    var desc: String,
    var expAppend: Long,
    var expAt: String,
    var secendDesc: String,
    var status: Int,
    var type: String
)
