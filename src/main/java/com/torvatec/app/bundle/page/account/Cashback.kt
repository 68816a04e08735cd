/*
 * Payment figures; AccountActivity shows their difference and the total paid.
 */
package com.torvatec.app.bundle.page.account

data class Cashback(
        var backAmount: Int,
        var payAmount: Int // 总支付金额
) {
}
