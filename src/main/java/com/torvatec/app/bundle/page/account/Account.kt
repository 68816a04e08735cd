package com.torvatec.app.bundle.page.account

/**
 * The reward balance as one row of the account list, so that a delegate can pick it by type.
 */
data class Account(
        var amount: Long
) {
}
