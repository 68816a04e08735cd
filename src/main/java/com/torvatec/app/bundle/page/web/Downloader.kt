/*
 * Queues an APK with the system DownloadManager and registers a receiver for download-complete
 * broadcasts. The receiver reacts only to the id of that one download, unregisters itself, and
 * opens the finished file with a VIEW intent so the package installer can take it.
 */
package com.torvatec.app.bundle.page.web

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

/**
 * Downloads an APK through the system DownloadManager into the app's own download folder and, once
 * it is complete, hands it to the package installer.
 */
class Downloader(private val context: Context) {

    private val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    fun downloadAPK(url: String, fileName: String) {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setMimeType(APK)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
        val id = manager.enqueue(request)
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context, intent: Intent) {
                // The broadcast arrives for every finished download, so any other id is ignored.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != id) return
                ctx.unregisterReceiver(this)
                // A null here means there is no downloaded file to open.
                val apk = manager.getUriForDownloadedFile(id) ?: return
                // NEW_TASK is needed because ctx may be the application context, and the read
                // grant lets the installer open the file's URI.
                ctx.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
            }
        }
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // Registered on the application context so that the receiver can outlive the context
        // passed in.
        val app = context.applicationContext
        // From API 33 the export flag must be given; the broadcast comes from the system download
        // service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            app.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            app.registerReceiver(receiver, filter)
        }
    }

    private companion object {
        const val APK = "application/vnd.android.package-archive"
    }
}
