/*
 * User profile holder whose three fields may all be null.
 */
package com.torvatec.app.bundle.model.net

data class BMWUserInfo(var accountId: String?, var userName: String?, var avatarUrl: String?)
