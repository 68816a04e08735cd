/*
 * Maps the device's manufacturer and brand strings to one of six guide categories, each with a
 * display label. resolveCurrentBrand reads the Build values and passes them to resolveBrand, which
 * can also take arbitrary strings.
 */
package com.torvatec.app.bundle.page.widgetmanager

import android.os.Build

import java.util.Locale

/**
 * Android 桌面小组件添加教程的品牌分类。
 */
enum class WidgetGuideBrand(val label: String) {
    HUAWEI_HONOR("华为 / 荣耀"),
    XIAOMI_REDMI("小米 / Redmi"),
    OPPO_ONEPLUS_REALME("OPPO / 一加 / realme"),
    VIVO_IQOO("vivo / iQOO"),
    SAMSUNG("三星"),
    GENERIC("通用 Android");

    companion object {
        fun resolveCurrentBrand(): WidgetGuideBrand {
            val manufacturer = Build.MANUFACTURER.orEmpty()
            val brand = Build.BRAND.orEmpty()
            return resolveBrand(manufacturer, brand)
        }

        fun resolveBrand(manufacturer: String, brand: String): WidgetGuideBrand {
            // Joins both values so a keyword in either one matches. Locale.ROOT keeps the
            // lowercasing independent of the device locale, e.g. "ACME" and "Foo" become
            // "acme_foo".
            val key = "${manufacturer}_${brand}".lowercase(Locale.ROOT)
            // Branches are tried in order and the first match wins, so a key with keywords from
            // two groups gets the earlier group. A key with none gets GENERIC.
            return when {
                key.contains("huawei") || key.contains("honor") -> HUAWEI_HONOR
                key.contains("xiaomi") || key.contains("redmi") || key.contains("poco") -> XIAOMI_REDMI
                key.contains("oppo") || key.contains("oneplus") || key.contains("realme") -> OPPO_ONEPLUS_REALME
                key.contains("vivo") || key.contains("iqoo") -> VIVO_IQOO
                key.contains("samsung") -> SAMSUNG
                else -> GENERIC
            }
        }
    }
}
