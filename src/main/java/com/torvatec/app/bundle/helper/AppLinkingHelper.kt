package com.torvatec.app.bundle.helper

import android.app.Activity
import android.net.Uri
import com.torvatec.app.bundle.gotoWeb
import com.torvatec.report.ReportCenter

/**
 * Stand-in for the deep-link and install-attribution service the app links through (not in the
 * tree and served by no registry; it is not rebuilt). A link that opens the app is followed inside
 * it: a web address, or a link carrying one in its "url" parameter, opens in WebActivity. With no
 * attribution server there are no install parameters to fetch.
 */
object AppLinkingHelper {

    fun getAppLinking(activity: Activity, uri: Uri?) {
        uri ?: return
        ReportCenter.up("appLinking", uri.toString())
        val url = (if (uri.isHierarchical) uri.getQueryParameter("url") else null)
            ?: uri.toString().takeIf { uri.scheme == "http" || uri.scheme == "https" }
        url?.let { activity.gotoWeb(it) }
    }

    fun getInstallParams() {
        ReportCenter.up("appLinking.install")
    }
}
