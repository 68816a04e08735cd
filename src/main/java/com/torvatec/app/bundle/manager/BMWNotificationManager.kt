/*
 * Creates notification channels and builds and posts notifications for the app. There are two
 * channels: an operation channel with high importance, vibration, lights and public lock-screen
 * visibility, and a silent, low-importance dashboard channel with secret lock-screen visibility.
 * init must run first, because every method reads the lateinit context. notice builds a
 * notification with getCommonNotification, which creates the operation channel when needed on API
 * 26 and above, and then posts it. getEmptyNotification returns a bare notification on the
 * dashboard channel and does not post it.
 */
package com.torvatec.app.bundle.manager

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import com.torvatec.app.bundle.R

object BMWNotificationManager {

    const val DASHBOARD_CHANNEL_ID = "com.torvatec.app.bundle.channel.dashboard"
    const val DASHBOARD_CHANNEL_NAME = "操作面板"
    const val OPERATION_CHANNEL_ID = "com.torvatec.app.bundle.channel.operation"
    const val OPERATION_CHANNEL_NAME = "操作通知"

    private lateinit var context: Context

    fun init(context: Context){
        // The application context is kept, so this singleton does not hold a reference to the
        // caller's Activity or Service.
        this.context = context.applicationContext
    }

    fun notice(msg: String) {
        // Uses the fixed title 车辆通知 for single-message notices.
        notice("车辆通知", msg)
    }

    fun notice(title: String, body: String) {
        val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        val notification = getCommonNotification(title, body)
        // The id is the hash of "title:body". Posting the same title and body again replaces the
        // earlier notification, and a hash collision between different texts would replace it too.
        notificationManager?.notify((title + ":" + body).hashCode(), notification)
    }

    /**
     * NotificationChannel exists only on API 26 and above, so the callers in this object check for
     * SDK O before calling this.
     */
    fun getCommonChannel(): NotificationChannel {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // Returns null until the channel has been created. After that the branch below is skipped,
        // so edits to these settings apply only where the channel does not exist yet.
        var channel = notificationManager.getNotificationChannel(OPERATION_CHANNEL_ID)
        if (channel == null) {
            channel = NotificationChannel(
                OPERATION_CHANNEL_ID,
                OPERATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableVibration(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC //锁屏显示通知
            channel.setShowBadge(true) //显示角标
            channel.enableLights(true)
            channel.shouldVibrate()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setAllowBubbles is available only from API 29.
                channel.setAllowBubbles(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
        return channel
    }

    fun getDashBoardChannel(): NotificationChannel {
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        var channel = notificationManager.getNotificationChannel(DASHBOARD_CHANNEL_ID)
        if (channel == null) {
            channel = NotificationChannel(
                    DASHBOARD_CHANNEL_ID,
                DASHBOARD_CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW
            )
            channel.enableVibration(false)
            channel.lockscreenVisibility = Notification.VISIBILITY_SECRET //锁屏不显示通知
            channel.setShowBadge(false) //不显示角标
            channel.enableLights(false)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                channel.setAllowBubbles(false)
            }
            notificationManager.createNotificationChannel(channel)
        }
        return channel
    }

    /**
     * 获取一个空notification
     */
    fun getEmptyNotification(): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and above the channel must exist before a notification that uses its id
            // can be shown; the builder only stores the id.
            getDashBoardChannel()
        }
        val builder = NotificationCompat.Builder(context,DASHBOARD_CHANNEL_ID)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.dot)
        val notification = builder.build()
        // The assignment replaces every flag the builder set, so FLAG_AUTO_CANCEL is the only flag
        // left.
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }

    private fun getCommonNotification(title: String, body: String): Notification {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getCommonChannel()
        }
        // The PendingIntent request code is body.hashCode(), so notices with different bodies get
        // separate launch intents. FLAG_IMMUTABLE is required when targeting Android 12 and above.
        val builder = NotificationCompat.Builder(context, OPERATION_CHANNEL_ID)
            .setContentIntent(
                PendingIntent.getActivity(
                    context, body.hashCode(),
                    context.packageManager.getLaunchIntentForPackage(context.packageName),
                    PendingIntent.FLAG_IMMUTABLE
                )
            ).setContentText(body).setTicker(body)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSmallIcon(R.mipmap.bimmer_icon_w)
        val notification = builder.build()
        notification.flags = Notification.FLAG_AUTO_CANCEL
        return notification
    }
}
