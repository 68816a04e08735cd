/*
 * Integer codes for DelayOperation's type field and its statue execution-state field.
 */
package com.torvatec.app.bundle.model.bean

object DelayOperationConstant {
    const val TYPE_NORMAL = 0;
    const val TYPE_DAYLY = 1;

    const val STATUE_TIMEOUT = -2;
    const val STATUE_FAIL = -1;
    const val STATUE_WATING = 0;
    const val STATUE_SEND = 1;
    const val STATUE_SUCCESS = 2;

}
