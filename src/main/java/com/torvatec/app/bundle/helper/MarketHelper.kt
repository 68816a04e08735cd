package com.torvatec.app.bundle.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.collection.ArrayMap
import com.torvatec.app.bundle.MApplication

object MarketHelper {
    const val BRAND_HUAWEI = "huawei"
    const val BRAND_XIAOMI = "xiaomi"
    const val BRAND_OPPO = "oppo"
    const val BRAND_VIVO = "vivo"
    const val BRAND_HONOR = "honor"
    const val BRAND_SAMSUNG = "samsung"
    fun toMarket(context: Context) {
        val packageManager: PackageManager = context.getPackageManager()
        val list = packageManager.getInstalledPackages(0)
        // Used only as a set of installed package names; the values are null and only containsKey
        // is read.
        val map = ArrayMap<String, Any?>()
        for (pkgInfo in list) {
            map.put(pkgInfo.packageName, null)
        }
        // A null brand becomes empty, and lowercasing lets mixed-case brand strings match the
        // lowercase constants.
        val brand = (Build.BRAND ?: "").lowercase()
        var designatedMarket = ""

        // An unmatched brand leaves designatedMarket empty, so only the two fallback packages can
        // be chosen.
        when (brand) {
            BRAND_HUAWEI -> {
                //华为推荐设置的应用市场 首选市场
                designatedMarket = "com.huawei.appmarket"
            }

            BRAND_XIAOMI -> {
                //小米推荐设置的应用市场 首选市场
                designatedMarket = "com.xiaomi.market"
            }

            BRAND_OPPO -> {
                //OPPO
                designatedMarket = "com.oppo.market"
            }

            BRAND_VIVO -> {
                //VIVO
                designatedMarket = "com.bbk.appstore"
            }

            BRAND_HONOR -> {
                //荣耀(华为系)
                designatedMarket = "com.huawei.appmarket"
            }

            // This brand skips the priority list entirely and returns after the dedicated attempt.
            BRAND_SAMSUNG -> {
                goToSamsungMarket(MApplication.application!!)
                return
            }
        }
        //市场 设置 优先级
        val marketPriority = arrayOf(
            designatedMarket,
            "com.tencent.android.qqdownloader",
            "com.qihoo.appstore"
        )
        var designatedPackage: String? = null
        //设置的市场必须在当前设备已安装
        for (market in marketPriority) {
            // Empty entries are skipped and the first installed entry wins; for example, with only
            // the last fallback installed, that one is used.
            if (!TextUtils.isEmpty(market) && map.containsKey(market)) {
                designatedPackage = market
                break

            }
        }
        // 尝试打开 应用市场
        try {
            val uri: Uri = Uri.parse("market://details?id=" + MApplication.application!!.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (!TextUtils.isEmpty(designatedPackage)) {
                intent.setPackage(designatedPackage)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 去三星应用市场
     *
     * @param context
     */
    fun goToSamsungMarket(context: Context) {
        val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + context.packageName)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Targets one explicit activity; if it is absent, startActivity throws
        // ActivityNotFoundException, which is only logged.
        intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
