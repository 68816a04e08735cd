package com.torvatec.app.bundle

import org.greenrobot.eventbus.EventBus

/**
 * The latest message about what the app did for the car (a command sent, its result, a refresh),
 * which the main screen shows in its colour with its time. Each message is posted as a MsgEvent.
 */
object MsgCenter {
    /** Posted on EventBus for every message; msg is the HTML that getMsg returns. */
    class MsgEvent(val msg: String, val time: Long)

    private var msg: String? = null
    private var time = 0L

    fun sendMsg(msg: String) = send(msg)

    fun sendSuccess(msg: String) = send("<font color='#A8E3EE'>$msg</font>")

    fun sendError(msg: String) = send("<font color='#f29e9c'>$msg</font>")

    fun sendWarn(msg: String) = send("<font color='#F5A623'>$msg</font>")

    private fun send(html: String) {
        msg = html
        time = System.currentTimeMillis()
        EventBus.getDefault().post(MsgEvent(html, time))
    }

    fun hasMsg(): Boolean = msg != null

    /** The latest message as HTML, for Html.fromHtml. */
    fun getMsg(): String = msg.orEmpty()

    fun getTime(): Long = time
}
