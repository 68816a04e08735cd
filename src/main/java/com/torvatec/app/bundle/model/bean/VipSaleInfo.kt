/*
 * Holds a mutable sale option in which only tag may be null.
 */
package com.torvatec.app.bundle.model.bean

data class VipSaleInfo(
        var amount: Int,
        var normalAmount: Int,
        var payAmount: Int,
        var days: Int,
        var id: Int,
        var name: String,
        var tag: String?
)
