/*
 * Lists each widget type's UI object with its display name; BMWWidgetProvider.UI.refreshWidgets
 * walks this list to refresh every other widget type after its own.
 */
@file:JvmName("BMWWidgetProviderKt")

package com.torvatec.app.bundle.widget

val classNames: ArrayList<Pair<String, BMWWidgetBaseProvider>> = arrayListOf(
    "横版组件V2" to BMWWidgetInfoHProvider.UI,
    "竖版组件" to BMWWidgetInfoProvider.UI,
    "横版组件" to BMWWidgetProvider.UI,
    "周报组件" to BMWWidgetWeeklyProvider.UI,
    "月报组件" to BMWWidgetMonthProvider.UI,
    "控制组件" to BMWWidgetControllerProvider.UI,
    "停留时长组件" to BMWWidgetStayProvider.UI,
    "油耗组件" to BMWWidgetFulPer100KmProvider.UI,
    "胎压组件" to BMWWidgetTireProvider.UI
)
