/*
 * Reward data that AccountActivity flattens into rows, using every field except vipExp.
 */
package com.torvatec.app.bundle.page.account

data class ActivityInfo(
        var amount: Long,
        var cashback: Cashback,
        var couponList: List<Coupon>,
        var taskCoupon: TaskCoupon,
        var vipExp: Long
) {
}
