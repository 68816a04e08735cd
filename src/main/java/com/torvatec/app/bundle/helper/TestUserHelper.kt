/*
 * Identifies one fixed test account: isTestUser is true only when a user is logged in under
 * exactly that username.
 */
package com.torvatec.app.bundle.helper

import com.torvatec.app.bundle.UserCenter

object TestUserHelper {
    val username = "8610000000000"
    val code="000000"

    val isTestUser: Boolean @JvmName("isTestUserValue") get() = isTestUser()

    fun isTestUser(): Boolean {
        return UserCenter.isLogin() && isTestUserName(UserCenter.getUserName())
    }

    fun isTestUserName(phone: String?) = phone == username
}
