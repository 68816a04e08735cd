/*
 * Holds a fixed, in-memory list of widget-adding instructions, one entry per brand category, in
 * the order the guide screen shows them. The entries are built once, on first access to the
 * object, and allContents hands out that same list on every call.
 */
package com.torvatec.app.bundle.page.widgetmanager

object WidgetGuideRepository {

    /**
     * These are user-facing texts with one entry per enum constant, and the generic entry comes
     * last. Because resolveBrand falls back to GENERIC, every device matches some card here.
     */
    private val contents = listOf(
        WidgetGuideContent(
            brand = WidgetGuideBrand.HUAWEI_HONOR,
            path = "在桌面双指捏合，点击“服务卡片”，向下滑到最底部，点击“窗口小工具”，找到 Bimmer 控制器后，长按需要的小组件或点击“添加至桌面”。",
            note = "如果双指捏合后看不到“服务卡片”，可能是开启了简易布局，需要切回普通布局。HarmonyOS NEXT / 纯鸿蒙设备不适用 Android 原生小组件，需要查看鸿蒙卡片说明。"
        ),
        WidgetGuideContent(
            brand = WidgetGuideBrand.XIAOMI_REDMI,
            path = "在桌面长按空白区域，或双指捏合进入桌面编辑，点击“添加小部件”或“小部件”，搜索 Bimmer 控制器并选择需要的小组件添加到桌面。",
            note = "如果找不到，可以在小部件页面搜索“安卓小部件”，进入安卓原生小部件入口后再查找 Bimmer 控制器。"
        ),
        WidgetGuideContent(
            brand = WidgetGuideBrand.OPPO_ONEPLUS_REALME,
            path = "在桌面长按空白区域，点击“卡片”，切换到“全部卡片”Tab，向下滑到最底部，点击“插件”，找到 Bimmer 控制器后选择需要的小组件添加到桌面。",
            note = "OPPO 入口藏得比较深，关键是进入“全部卡片”后滑到最底部找“插件”。一加和 realme 若入口名称略有不同，也优先查找“卡片”或“插件”。"
        ),
        WidgetGuideContent(
            brand = WidgetGuideBrand.VIVO_IQOO,
            path = "在桌面长按空白区域，点击“组件”“原子组件”或“桌面挂件”，找到 Bimmer 控制器后，长按需要的小组件并拖到桌面。",
            note = "不同系统版本入口名称可能不同。如果长按桌面没有看到入口，可以尝试从桌面上滑进入应用页面，点击顶部“原子组件”。"
        ),
        WidgetGuideContent(
            brand = WidgetGuideBrand.SAMSUNG,
            path = "在主屏幕长按空白区域，点击“小组件”或“Widgets”，找到 Bimmer 控制器，选择需要的小组件，长按并拖到主屏幕合适位置后松手。",
            note = "添加后可长按小组件调整位置，部分尺寸支持拖动边框调整大小。"
        ),
        WidgetGuideContent(
            brand = WidgetGuideBrand.GENERIC,
            path = "在桌面长按空白区域，点击“Widgets”“小组件”或“桌面组件”，找到 Bimmer 控制器后选择需要的小组件添加到桌面。",
            note = "如果没有看到 Bimmer 控制器小组件，请先打开一次 Bimmer 控制器，再回到桌面重新添加；若使用第三方桌面，请确认该桌面支持 Android 原生小组件。"
        )
    )

    /**
     * Returns the backing list itself. Because it is typed as a read-only List, callers cannot
     * change it through this interface.
     */
    fun allContents(): List<WidgetGuideContent> = contents
}
