/*
 * Holds a vehicle operation's numeric state and type, with companion constants giving the states,
 * where negative values mean failure.
 */
package com.torvatec.app.bundle.model

/**
 * 车辆控制状态
 */
class OperationState(
        /**
         * 车辆操作状态
         */
        var state: Int,
        /**
         * 类型
         */
        var type: String) {

    companion object {
        /**
         * -1 失败
         */
        const val ERROR = -1

        const val DOING = 0

        const val DONE = 1

        const val LOCATION_SUCCESS = 2

        const val LOCATION_ERROR = -2
    }

}
