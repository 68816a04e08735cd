/*
 * Mutable goods record of six non-null fields, compared and copied by value.
 */
package com.torvatec.app.bundle.page.account

data class Goods(
    var desc: String,
    var gid: Int,
    var img: String,
    var link: String,
    var price: Int,
    var title: String
)
