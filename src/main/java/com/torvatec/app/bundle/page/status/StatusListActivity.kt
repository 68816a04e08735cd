/*
 * Shows the current vehicle's stored status records as a paged list that can be filtered by date,
 * with a membership dialog shown on resume. onCreate sets up the toolbar, a dismissible notice
 * card and a RecycleViewRefreshLoadWrapper. The wrapper's request source runs loadHistoryPage on
 * the io scheduler, which pairs each record with its month's record count. Two
 * HistoryDateRangeFilter instances hold the shared state: activeFilter drives the queries, the
 * header and the empty text, while draftFilter is edited in the bottom sheet. applyFilter copies
 * the draft into activeFilter, re-renders the header and empty text, and refreshes the list.
 * Companion helpers turn epoch milliseconds into day and month boundaries using the device's
 * default Calendar.
 */
package com.torvatec.app.bundle.page.status

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityStatusHistoryBinding
import com.torvatec.app.bundle.databinding.DialogStatusHistoryFilterBinding
import com.torvatec.app.bundle.databinding.ItemStatusHistoryBinding
import com.torvatec.app.bundle.databinding.ViewCommonEmptyBinding
import com.torvatec.app.bundle.databinding.ViewStatusHistoryTitleBarBinding
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.model.bean.VehicleStatus
import com.torvatec.app.bundle.model.getVehicleStatusDao
import com.torvatec.app.bundle.page.map.Marker
import com.torvatec.app.bundle.page.pay.PayActivity
import com.torvatec.app.bundle.util.BMWColors
import com.torvatec.app.bundle.util.DateUtil
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.MapUtil
import com.torvatec.app.bundle.util.showConfirmDialog
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.report.ReportCenter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import kotlin.math.max
import kotlin.math.min

@UI(R.layout.activity_status_history, statusBarColor = 0xFF191919.toInt(), immersionDark = true)
@ToolBar(title = "历史状态", bg = R.color.bg_dark, backIcon = R.mipmap.back, txtColor = R.color.white, needBack = true)
class StatusListActivity : ToolBarActivity() {

    /**
     * Bound in onCreate to the base activity's contentView; every later setup step reads it, so it
     * must be assigned first.
     */
    private lateinit var binding: ActivityStatusHistoryBinding
    /**
     * Inflated with no parent and given RecyclerView.LayoutParams so it can sit in the list;
     * updateEmptyViewLayout later stretches its minimum height to the list height.
     */
    private lateinit var emptyBinding: ViewCommonEmptyBinding
    /**
     * Each page is a List<HistoryStatusUiItem> and each element is one row; the page parameter is
     * an Int page index, where null counts as page 0.
     */
    private lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<HistoryStatusUiItem>, HistoryStatusUiItem>
    /**
     * Stays null when the toolbar has no toolbar_right container, which is why renderHeader
     * reaches it only through safe calls.
     */
    private var titleBarBinding: ViewStatusHistoryTitleBarBinding? = null
    /**
     * The filter that queries, header and empty text read; it is replaced only through
     * applyFilter.
     */
    private var activeFilter = HistoryDateRangeFilter.initial()
    /**
     * Scratch copy edited by the filter sheet; it is reset from activeFilter each time the sheet
     * opens, so abandoned edits never reach the list.
     */
    private var draftFilter = HistoryDateRangeFilter.initial()
    /**
     * Set by the dialog's third callback; once it is true, onResume stops showing the dialog for
     * the rest of this activity instance.
     */
    var haveALook = false
    private val datePickerDialog by lazy { StatusHistoryDatePickerDialog(this) }
    /**
     * Runs on every resume, so a non-VIP user who returns from PayActivity without choosing the
     * third option sees the dialog again. The first callback reports the click and opens payment,
     * and the second closes this page.
     */
    override fun onResume() {
        super.onResume()
        if (!UserCenter.isVip() && !haveALook) {
            DialogUtil.showVipDialog(this, "历史状态",
                true,
                {
                    ReportCenter.up("click.page.history")
                    startActivity(Intent(this,PayActivity::class.java))
                },
                {
                    finish()
                },{
                    haveALook = true
                })
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters here: the title bar must exist before renderHeader, and setupHistoryList
        // must initialise refreshLoadWrapper before renderEmptyView, or updateEmptyViewLayout
        // returns early.
        setupWindowStyle()
        binding = ActivityStatusHistoryBinding.bind(contentView)
        emptyBinding = ViewCommonEmptyBinding.inflate(LayoutInflater.from(this))
        // RecyclerView.LayoutParams with MATCH_PARENT width lets the empty view span the list's
        // full width once the wrapper shows it.
        emptyBinding.root.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        emptyBinding.txt.gravity = Gravity.CENTER
        setupHistoryTitleBar()
        setupLocalNotice()
        setupHistoryList()
        renderHeader()
        renderEmptyView()
        // Called last so that the notice check runs after the rest of the screen is built.
        showInitialLocalNoticeIfNeeded()
    }

    /**
     * Dark window background and a black navigation bar; light navigation-bar appearance is turned
     * off so the system draws light icons on the dark bar.
     */
    private fun setupWindowStyle() {
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = 0xFF000000.toInt()
        // isNavigationBarContrastEnforced exists only from API 29. Turning it off stops the system
        // from adding its own contrast scrim over the black bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = false
    }

    /**
     * Hides the stock title and right icons and puts a custom title bar into toolbar_right. If
     * that container is missing, it returns early and titleBarBinding stays null.
     */
    private fun setupHistoryTitleBar() {
        findViewById<View>(R.id.toolbar_title)?.visibility = View.GONE
        findViewById<View>(R.id.toolbar_right1)?.visibility = View.GONE
        findViewById<View>(R.id.toolbar_right2)?.visibility = View.GONE
        val rightContainer = findViewById<FrameLayout>(R.id.toolbar_right) ?: return
        // Clears the container first, so a repeated call replaces the custom bar instead of
        // stacking a second copy.
        rightContainer.removeAllViews()
        // Inflated with attachToRoot false so that addView can supply MATCH_PARENT params for both
        // dimensions.
        val currentTitleBarBinding = ViewStatusHistoryTitleBarBinding.inflate(layoutInflater, rightContainer, false)
        rightContainer.addView(
            currentTitleBarBinding.root,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        titleBarBinding = currentTitleBarBinding
        // The notice button reopens the card even after the user has dismissed it for good; only
        // the automatic showing on open is suppressed.
        currentTitleBarBinding.localNoticeButton.setOnClickListener { showLocalNotice() }
        currentTitleBarBinding.titleFilterButton.setOnClickListener { showFilterSheet() }
    }

    private fun setupLocalNotice() {
        binding.localNoticeDismiss.setOnClickListener { dismissLocalNotice(recordDismissed = true) }
    }

    /**
     * post defers the check until the view hierarchy has been attached, and the persisted flag
     * suppresses the card once it has been dismissed.
     */
    private fun showInitialLocalNoticeIfNeeded() {
        binding.root.post {
            if (!ConfigCenter.getBoolean(LOCAL_NOTICE_DISMISSED_KEY)) {
                showLocalNotice()
            }
        }
    }

    /**
     * Cancels any running animation and resets alpha and translation, so the card always appears
     * fully visible and in place.
     */
    private fun showLocalNotice() {
        binding.localNoticeCard.animate().cancel()
        binding.localNoticeCard.alpha = 1f
        binding.localNoticeCard.translationY = 0f
        binding.localNoticeCard.visibility = View.VISIBLE
    }

    /**
     * Only the close button passes true. That persists the flag, so showInitialLocalNoticeIfNeeded
     * skips the card on later launches.
     */
    private fun dismissLocalNotice(recordDismissed: Boolean) {
        if (recordDismissed) {
            ConfigCenter.setBoolean(LOCAL_NOTICE_DISMISSED_KEY, true)
        }
        binding.localNoticeCard.visibility = View.GONE
    }

    private fun setupHistoryList() {
        refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<List<HistoryStatusUiItem>, HistoryStatusUiItem>(this, binding.space) {
            override fun getListByData(data: List<HistoryStatusUiItem>): List<HistoryStatusUiItem> = data

            // The next page is the previous index plus one, with null treated as 0. For example,
            // the first load uses null, which loads page 0 and yields next parameter 1, which
            // loads page 1.
            override fun getNextParam(data: List<HistoryStatusUiItem>, param: Any?): Any = ((param as? Int) ?: 0) + 1

            // A full page of PAGE_SIZE rows means more may follow. When the last page holds
            // exactly 18 rows, one extra request returns an empty list and ends paging.
            override fun haveNext(data: List<HistoryStatusUiItem>): Boolean = data.size >= PAGE_SIZE

            override fun onLoadError(throwable: Throwable?) {
                showError(getErrorMsg(throwable!!))
            }
        }
        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<HistoryStatusUiItem> {
            override fun getItemViewLayoutId(): Int = R.layout.item_status_history

            // There is a single row type, so this delegate accepts every item.
            override fun isForViewType(item: HistoryStatusUiItem, position: Int): Boolean = true

            override fun convert(holder: ViewHolder, item: HistoryStatusUiItem, position: Int) {
                // The holder's view already comes from item_status_history, so it is bound rather
                // than inflated again.
                val itemBinding = ItemStatusHistoryBinding.bind(holder.itemView)
                bindHistoryItem(itemBinding, item, position)
            }
        })
        // Observable.just("") only provides one emission to hop onto the io scheduler, so the DAO
        // queries in loadHistoryPage run off the main thread.
        refreshLoadWrapper.addRequestSource { requestParam ->
            val pageIndex = (requestParam as? Int) ?: 0
            Observable.just("")
                .observeOn(Schedulers.io())
                .map { loadHistoryPage(pageIndex) }
        }
        refreshLoadWrapper.setFirstLoadingView(
            LayoutInflater.from(this).inflate(R.layout.view_dialog_loading, binding.root, false)
        )
        refreshLoadWrapper.setEmptyView(emptyBinding.root)
        // load is called only after the delegate, the request source and the loading and empty
        // views are registered.
        refreshLoadWrapper.load()
        // clipToPadding false lets rows draw into the list's padding area while they scroll.
        refreshLoadWrapper.recyclerView?.clipToPadding = false
        updateEmptyViewLayout()
    }

    private fun bindHistoryItem(binding: ItemStatusHistoryBinding, item: HistoryStatusUiItem, position: Int) {
        // Passes the record at position - 1, which is null for the first row, so the binder can
        // compare neighbouring records; position is used directly as an index into
        // refreshLoadWrapper.data.
        val laterStatus = refreshLoadWrapper.data.getOrNull(position - 1)?.status
        StatusHistoryItemBinder.bind(
            context = this,
            binding = binding,
            status = item.status,
            previousStatus = laterStatus,
            monthRecordCount = item.monthRecordCount,
            onAddressClick = ::openHistoryLocation,
            onLongClick = ::deleteHistoryStatus
        )
    }

    /**
     * Opens the map screen at the record's coordinates; a null shortTxt becomes an empty marker
     * label.
     */
    private fun openHistoryLocation(status: VehicleStatus) {
        ReportCenter.up("click.addressBegin")
        val marker = Marker(
            status.position.shortTxt ?: "",
            status.position.lat,
            status.position.lon,
            R.mipmap.location_send_marker_ios
        )
        MapUtil.showLocationActivity(this, marker)
    }

    /**
     * The rest of the chain runs only when the confirm dialog's Observable emits. The row is
     * deleted on io, then the list is refreshed on the main thread. The method returns true so the
     * long click counts as handled.
     */
    private fun deleteHistoryStatus(status: VehicleStatus): Boolean {
        showConfirmDialog(
            this,
            title = "删除数据",
            message = "数据删除后将影响行程记录/加油记录/轨迹/报表等数据，确认删除吗？",
            confirmText = "删除",
            confirmTextColor = BMWColors.error
        )
            .observeOn(Schedulers.io())
            .map {
                getVehicleStatusDao().delete(status)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                refreshLoadWrapper.onRefresh(refreshLoadWrapper.refreshLayout)
            }
            .subscribe()
        return true
    }

    /**
     * With no current vehicle VIN, this returns an empty list, and haveNext then ends paging. The
     * offset is the page index times PAGE_SIZE; for example, page 2 starts at row 36.
     */
    private fun loadHistoryPage(pageIndex: Int): List<HistoryStatusUiItem> {
        val vin = VehicleManager.getStatus()?.vin ?: return emptyList()
        val offset = pageIndex * PAGE_SIZE
        val queryStart = activeFilter.queryStartTime()
        val queryEnd = activeFilter.queryEndTime()
        val dao = getVehicleStatusDao()
        // Both bounds are non-null for every preset except ALL, so only ALL takes the unbounded
        // query.
        val statuses = if (queryStart != null && queryEnd != null) {
            dao.getHistoryStatusRangeByLocalTime(queryStart, queryEnd, offset, PAGE_SIZE, vin)
        } else {
            dao.getHistoryStatusByLocalTime(offset, PAGE_SIZE, vin)
        }
        // Month record counts are queried once per month key within a page
        val monthRecordCountCache = mutableMapOf<String, Int>()
        return statuses.map { status ->
            val monthKey = StatusHistoryItemBinder.historyMonthKey(status)
            // The cache lives for one page only, so a month whose records span two pages is
            // counted once per page.
            val monthRecordCount = monthRecordCountCache.getOrPut(monthKey) {
                countHistoryStatusMonth(status, queryStart, queryEnd, vin)
            }
            HistoryStatusUiItem(status = status, monthRecordCount = monthRecordCount)
        }
    }

    /**
     * Clamps the record's calendar month to the filter bounds and counts every matching record in
     * that window, not only the loaded rows. For example, with a record on March 20 and a filter
     * running from March 28 to April 2, the query covers March 28 00:00 to March 31 23:59:59.999.
     */
    private fun countHistoryStatusMonth(status: VehicleStatus, filterStart: Long?, filterEnd: Long?, vin: String): Int {
        val recordTime = StatusHistoryItemBinder.historyTimelineTime(status)
        val monthStart = monthStart(recordTime)
        val monthEnd = monthEnd(recordTime)
        val monthQueryStart = max(monthStart, filterStart ?: monthStart)
        val monthQueryEnd = min(monthEnd, filterEnd ?: monthEnd)
        // A month that lies entirely outside the filter yields 0 without running a query.
        if (monthQueryStart > monthQueryEnd) return 0
        return getVehicleStatusDao().countHistoryStatusByLocalTime(monthQueryStart, monthQueryEnd, vin)
    }

    /**
     * Shows the filter chip as active for any preset other than ALL. The chip's summary shows the
     * preset title, or the date range for CUSTOM.
     */
    private fun renderHeader() {
        val isFiltering = activeFilter.isFiltering()
        titleBarBinding?.titleFilterButton?.setBackgroundResource(
            if (isFiltering) R.drawable.bg_status_history_filter_chip_active else R.drawable.bg_status_history_filter_chip
        )
        titleBarBinding?.titleFilterSummary?.text = activeFilter.summaryText()
        titleBarBinding?.titleFilterSummary?.setTextColor(
            ContextCompat.getColor(this, if (isFiltering) R.color.bmw_blue else R.color.content_txt)
        )
        titleBarBinding?.titleFilterButton?.alpha = if (isFiltering) 1f else 0.96f
    }

    private fun renderEmptyView() {
        // Gives a different message when a date filter is active, so an empty result reads
        // differently from having no records at all.
        emptyBinding.txt.text = if (activeFilter.isFiltering()) "当前时间范围内暂无历史状态" else "暂无数据"
        updateEmptyViewLayout()
    }

    private fun updateEmptyViewLayout() {
        // Guards the lateinit fields, because onCreate calls this from setupHistoryList before
        // renderEmptyView runs.
        if (!::emptyBinding.isInitialized || !::refreshLoadWrapper.isInitialized) return
        // Posted so that the RecyclerView has been measured; before layout its height is 0, which
        // would leave the empty view collapsed.
        refreshLoadWrapper.recyclerView?.post {
            val recyclerHeight = refreshLoadWrapper.recyclerView?.height ?: 0
            emptyBinding.root.minimumHeight = recyclerHeight.coerceAtLeast(0)
            emptyBinding.root.requestLayout()
        }
    }

    private fun showFilterSheet() {
        // Starts each editing session from a copy, so closing the sheet without Apply leaves
        // activeFilter untouched. The fields are a preset and two Longs, so the copy shares no
        // mutable state.
        draftFilter = activeFilter.copy()
        val dialog = BottomSheetDialog(this, R.style.dialog_bottom_sheet_common)
        val sheetBinding = DialogStatusHistoryFilterBinding.inflate(LayoutInflater.from(this))
        dialog.setContentView(sheetBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = false
        dialog.behavior.isFitToContents = true
        val optionViews = mapOf(
            HistoryFilterPreset.ALL to sheetBinding.filterAll,
            HistoryFilterPreset.LAST_7_DAYS to sheetBinding.filterLast7,
            HistoryFilterPreset.LAST_30_DAYS to sheetBinding.filterLast30,
            HistoryFilterPreset.THIS_MONTH to sheetBinding.filterThisMonth
        )

        // Quick presets change only the draft and redraw the sheet; the list changes only on Apply
        // or Clear.
        optionViews.forEach { (preset, view) ->
            view.setOnClickListener {
                draftFilter.selectPreset(preset)
                renderFilterSheet(sheetBinding)
            }
        }

        sheetBinding.customRangeCard.setOnClickListener {
            draftFilter.selectPreset(HistoryFilterPreset.CUSTOM)
            renderFilterSheet(sheetBinding)
        }
        // Picking either date also switches the draft to CUSTOM and keeps the other date.
        sheetBinding.startRow.setOnClickListener {
            openDatePicker(isStart = true) { value ->
                draftFilter.preset = HistoryFilterPreset.CUSTOM
                draftFilter.startDate = value
                renderFilterSheet(sheetBinding)
            }
        }
        sheetBinding.endRow.setOnClickListener {
            openDatePicker(isStart = false) { value ->
                draftFilter.preset = HistoryFilterPreset.CUSTOM
                draftFilter.endDate = value
                renderFilterSheet(sheetBinding)
            }
        }
        // Clear ignores the draft and applies a fresh initial filter immediately.
        sheetBinding.actionClear.setOnClickListener {
            applyFilter(HistoryDateRangeFilter.initial())
            dialog.dismiss()
        }
        sheetBinding.actionApply.setOnClickListener {
            // An invalid custom range keeps the sheet open and redraws it so the error text
            // appears.
            if (draftFilter.isCustomRangeInvalid()) {
                renderFilterSheet(sheetBinding)
                return@setOnClickListener
            }
            // Applies a copy, so any later edits to the draft cannot change the active filter.
            applyFilter(draftFilter.copy())
            dialog.dismiss()
        }

        renderFilterSheet(sheetBinding)
        dialog.show()
    }

    /**
     * Redraws the whole sheet from draftFilter, so every handler only mutates the draft and then
     * calls this.
     */
    private fun renderFilterSheet(sheetBinding: DialogStatusHistoryFilterBinding) {
        listOf(
            HistoryFilterPreset.ALL to sheetBinding.filterAll,
            HistoryFilterPreset.LAST_7_DAYS to sheetBinding.filterLast7,
            HistoryFilterPreset.LAST_30_DAYS to sheetBinding.filterLast30,
            HistoryFilterPreset.THIS_MONTH to sheetBinding.filterThisMonth
        ).forEach { (preset, view) ->
            val selected = draftFilter.preset == preset
            view.setBackgroundResource(
                if (selected) R.drawable.bg_status_history_sheet_option_selected else R.drawable.bg_status_history_sheet_option
            )
            view.setTextColor(
                ContextCompat.getColor(this, if (selected) R.color.white else R.color.content_txt)
            )
        }
        sheetBinding.customRangeCard.setBackgroundResource(
            if (draftFilter.preset == HistoryFilterPreset.CUSTOM) {
                R.drawable.bg_status_history_sheet_panel_active
            } else {
                R.drawable.bg_status_history_sheet_panel
            }
        )
        sheetBinding.customSummary.text = draftFilter.customSummaryText()
        sheetBinding.customSummary.visibility = if (draftFilter.preset == HistoryFilterPreset.CUSTOM) View.VISIBLE else View.GONE
        // The start and end rows are filled even for non-custom presets, because selectPreset sets
        // both dates to that preset's range.
        sheetBinding.startValue.text = DateUtil.getTimeString(draftFilter.startDate, "yyyy/MM/dd")
        sheetBinding.endValue.text = DateUtil.getTimeString(draftFilter.endDate, "yyyy/MM/dd")
        sheetBinding.errorText.visibility = if (draftFilter.isCustomRangeInvalid()) View.VISIBLE else View.GONE
        // Disables Apply and dims it to 0.45 alpha while the custom range is invalid.
        val canApply = !draftFilter.isCustomRangeInvalid()
        sheetBinding.actionApply.isEnabled = canApply
        sheetBinding.actionApply.alpha = if (canApply) 1f else 0.45f
    }

    /**
     * The picker opens on the draft's current start or end date, and the chosen day's millis go to
     * onSelected.
     */
    private fun openDatePicker(isStart: Boolean, onSelected: (Long) -> Unit) {
        datePickerDialog.show(
            initialDate = if (isStart) draftFilter.startDate else draftFilter.endDate,
            title = if (isStart) "开始日期" else "结束日期",
            onConfirm = onSelected
        )
    }

    private fun applyFilter(filter: HistoryDateRangeFilter) {
        // activeFilter must be set before the refresh, because loadHistoryPage reads it when the
        // new page loads.
        activeFilter = filter
        renderHeader()
        renderEmptyView()
        refreshLoadWrapper.onRefresh(refreshLoadWrapper.refreshLayout)
    }

    /**
     * The preset decides the query bounds. startDate and endDate are day-start millis that the
     * query uses only for CUSTOM, but they are always shown in the sheet.
     */
    private data class HistoryDateRangeFilter(
        var preset: HistoryFilterPreset,
        var startDate: Long,
        var endDate: Long
    ) {
        companion object {
            /**
             * Starts as ALL with both dates set to today's midnight, so the custom rows show today
             * until the user changes them.
             */
            fun initial(): HistoryDateRangeFilter {
                val today = todayStart()
                return HistoryDateRangeFilter(HistoryFilterPreset.ALL, today, today)
            }
        }

        fun isFiltering(): Boolean = preset != HistoryFilterPreset.ALL

        /**
         * Invalid only for CUSTOM, when the start is after the end or the end is after today's
         * midnight. A range from the 12th to the 10th fails, and so does a range ending tomorrow.
         */
        fun isCustomRangeInvalid(): Boolean =
            preset == HistoryFilterPreset.CUSTOM && (startDate > endDate || endDate > todayStart())

        fun queryStartTime(): Long? = when (preset) {
            HistoryFilterPreset.ALL -> null
            // Today counts as one of the seven days: at 15:00 on the 10th, the start is the 4th at
            // 00:00. Bounds are recomputed on every call, so they move with the clock.
            HistoryFilterPreset.LAST_7_DAYS -> startOfDay(System.currentTimeMillis() - 6 * DAY_MILLIS)
            HistoryFilterPreset.LAST_30_DAYS -> startOfDay(System.currentTimeMillis() - 29 * DAY_MILLIS)
            HistoryFilterPreset.THIS_MONTH -> monthStart()
            HistoryFilterPreset.CUSTOM -> startDate
        }

        fun queryEndTime(): Long? = when (preset) {
            HistoryFilterPreset.ALL -> null
            HistoryFilterPreset.LAST_7_DAYS,
            HistoryFilterPreset.LAST_30_DAYS,
            HistoryFilterPreset.THIS_MONTH -> System.currentTimeMillis()
            // The custom end runs to the end of that day, but never later than now.
            HistoryFilterPreset.CUSTOM -> min(endOfDay(endDate), System.currentTimeMillis())
        }

        fun summaryText(): String = when (preset) {
            HistoryFilterPreset.CUSTOM -> customSummaryText()
            else -> preset.title
        }

        fun customSummaryText(): String {
            // Drops the year from both dates when they share one; for example, 03/01-03/15 instead
            // of 2024/03/01-2024/03/15.
            val sameYear = DateUtil.getTimeString(startDate, "yyyy") == DateUtil.getTimeString(endDate, "yyyy")
            return if (sameYear) {
                "${DateUtil.getTimeString(startDate, "MM/dd")}-${DateUtil.getTimeString(endDate, "MM/dd")}"
            } else {
                "${DateUtil.getTimeString(startDate, "yyyy/MM/dd")}-${DateUtil.getTimeString(endDate, "yyyy/MM/dd")}"
            }
        }

        /**
         * Captures the current bounds before changing the preset, so switching to CUSTOM keeps the
         * range just shown. For example, going from THIS_MONTH on the 15th gives the 1st to the
         * 15th. Coming from ALL, CUSTOM gets the last seven days ending today. Choosing ALL leaves
         * the dates as they were.
         */
        fun selectPreset(newPreset: HistoryFilterPreset) {
            val today = todayStart()
            val fallbackStart = startOfDay(System.currentTimeMillis() - 6 * DAY_MILLIS)
            val currentStartDate = queryStartTime() ?: fallbackStart
            val currentEndDate = queryEndTime()?.let { startOfDay(it) } ?: today
            preset = newPreset
            when (newPreset) {
                HistoryFilterPreset.ALL -> Unit
                HistoryFilterPreset.LAST_7_DAYS -> {
                    startDate = startOfDay(System.currentTimeMillis() - 6 * DAY_MILLIS)
                    endDate = today
                }
                HistoryFilterPreset.LAST_30_DAYS -> {
                    startDate = startOfDay(System.currentTimeMillis() - 29 * DAY_MILLIS)
                    endDate = today
                }
                HistoryFilterPreset.THIS_MONTH -> {
                    startDate = monthStart()
                    endDate = today
                }
                HistoryFilterPreset.CUSTOM -> {
                    startDate = currentStartDate
                    endDate = currentEndDate
                }
            }
        }
    }

    /**
     * title is what summaryText shows for non-custom presets.
     */
    private enum class HistoryFilterPreset(val title: String) {
        ALL("全部"),
        LAST_7_DAYS("近7天"),
        LAST_30_DAYS("近30天"),
        THIS_MONTH("本月"),
        CUSTOM("自定义");

        companion object {
            val quickPresets = listOf(ALL, LAST_7_DAYS, LAST_30_DAYS, THIS_MONTH)
        }
    }

    /**
     * monthRecordCount is the record total for this row's month within the active filter, computed
     * in loadHistoryPage.
     */
    private data class HistoryStatusUiItem(
        val status: VehicleStatus,
        val monthRecordCount: Int
    )

    companion object {
        /**
         * Rows per page; it sets the query offset and limit, and haveNext compares against it.
         */
        private const val PAGE_SIZE = 18
        private const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        /**
         * ConfigCenter key whose true value stops the notice card from showing automatically.
         */
        private const val LOCAL_NOTICE_DISMISSED_KEY = "__history_status_local_notice_dismissed"

        /**
         * Uses the default time zone and locale, so every boundary below is in local time.
         */
        private fun calendarOf(time: Long): Calendar = Calendar.getInstance().apply { timeInMillis = time }

        private fun startOfDay(time: Long): Long = calendarOf(time).apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        /**
         * Last millisecond of the given day, 23:59:59.999.
         */
        private fun endOfDay(time: Long): Long = calendarOf(time).apply {
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis

        private fun todayStart(): Long = startOfDay(System.currentTimeMillis())

        private fun monthStart(): Long = monthStart(System.currentTimeMillis())

        /**
         * Midnight on the first day of the month containing time.
         */
        private fun monthStart(time: Long): Long = calendarOf(time).apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis

        /**
         * getActualMaximum gives the real length of that month, so February of a leap year ends on
         * the 29th at 23:59:59.999.
         */
        private fun monthEnd(time: Long): Long = calendarOf(time).apply {
            set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }.timeInMillis
    }
}
