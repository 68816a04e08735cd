/*
 * One service entry with due date, remaining mileage and state; Serializable.
 */
package com.torvatec.app.bundle.model.bean

import java.io.Serializable

data class CbsData(
    val cbsDescription: String,
    val cbsDueDate: String,
    val cbsRemainingMileage: Int,
    val cbsState: String,
    val cbsType: String
): Serializable
