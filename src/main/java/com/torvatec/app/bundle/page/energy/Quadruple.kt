/*
 * Generic immutable holder for four values of independent types.
 */
package com.torvatec.app.bundle.page.energy

data class Quadruple<T1, T2, T3, T4>(
    val first: T1,
    val second: T2,
    val third: T3,
    val fourth: T4
)
