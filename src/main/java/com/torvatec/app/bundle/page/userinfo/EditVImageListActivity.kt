/*
 * Shows a two-column grid of vehicle images loaded page by page from AppApi, with a fixed default
 * entry always first, and lets the user pick one as the main car image stored through
 * ConfigCenter. On start a cached list younger than 24 hours is shown at once and page 1 is
 * fetched quietly in the background; otherwise the wrapper loads from the network. Every
 * successful load rewrites the cache, and every selection change updates widgets, rebinds the grid
 * and redraws the header preview. The default image loads asynchronously, so views are tagged to
 * drop results that arrive after a view has been rebound.
 */
package com.torvatec.app.bundle.page.userinfo

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.databinding.ActivityEditVImgBinding
import com.torvatec.app.bundle.databinding.ViewVehicleImageHeaderBinding
import com.torvatec.app.bundle.manager.VehicleImageManager
import com.torvatec.app.bundle.model.bean.CarImg
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.model.net.AppService
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.widget.wanneng.WidgetManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch

@ToolBar(
    backIcon = R.mipmap.back,
    bg = R.color.bg_dark,
    needBack = true,
    title = "车辆图片管理",
    txtColor = R.color.white
)
@UI(value = R.layout.activity_edit_v_img, statusBarColor = 0xFF191919.toInt(), immersionDark = false)
class EditVImageListActivity : ToolBarActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var binding: ActivityEditVImgBinding
    private lateinit var headerBinding: ViewVehicleImageHeaderBinding
    private lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<CarImg>, CarImg>

    companion object {
        private const val PAGE_SIZE = 18
        private const val CACHE_KEY = "__car_image_list_cache_json"
        private const val CACHE_TIME_KEY = "__car_image_list_cache_time"
        // 24 × 60 × 60 × 1000 = 86,400,000 ms; a cache older than this is ignored.
        private const val CACHE_VALID_DURATION = 24 * 60 * 60 * 1000L
        private const val DEFAULT_IMAGE_TOKEN = "__vehicle_default_image"
        // Its null url is what marks it as the default entry in isDefaultImageItem, and it is why
        // it is never written to the cache.
        private val DEFAULT_CAR_IMAGE = CarImg(name = "默认图片", url = null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same dark color as the status bar set in @UI.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        window.navigationBarColor = Color.parseColor("#191919")
        binding = ActivityEditVImgBinding.bind(contentView!!)
        headerBinding = ViewVehicleImageHeaderBinding.bind(
            binding.root.findViewById<View>(R.id.vehicle_image_header)!!
        )

        val cachedImageList = loadCachedCarImages()
        refreshLoadWrapper = createRefreshLoadWrapper()
        headerBinding.custom.setOnClickListener {
            startActivity(Intent(this, EditVImageActivity::class.java))
        }

        refreshLoadWrapper.addItemViewDelegates(createImageItemDelegate())
        // Any non-Int page parameter is treated as page 1.
        refreshLoadWrapper.addRequestSource { number ->
            val page = if (number is Int) number else 1
            AppApi.getService()
                .carImgs(page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.data ?: emptyList() }
        }
        refreshLoadWrapper.setFirstLoadingView(
            LayoutInflater.from(this).inflate(
                R.layout.view_dialog_loading,
                binding.root as ViewGroup,
                false
            )
        )
        refreshLoadWrapper.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.view_common_empty,
                binding.root as ViewGroup,
                false
            )
        )
        refreshLoadWrapper.setLayoutManager(GridLayoutManager(this, 2))
        refreshLoadWrapper.setItemDecoration(VehicleImageGridDecoration(20, 14, 14))

        // Show the cached list right away, then refresh the first page quietly in the background
        if (!cachedImageList.isNullOrEmpty()) {
            refreshLoadWrapper.replace()
            refreshLoadWrapper.initLayout()
            // addData is overridden to save the cache, which stamps the current time. Restoring
            // the old timestamp afterwards keeps re-showing cached data from extending its 24-hour
            // life.
            val cachedTime = ConfigCenter.getLong(CACHE_TIME_KEY)
            refreshLoadWrapper.addData(withDefaultImageItem(cachedImageList))
            ConfigCenter.setLong(CACHE_TIME_KEY, cachedTime)
            renderCurrentSelection()
            // Returns early, so the wrapper's own load() is not called on this path.
            silentRefreshFirstPage(refreshLoadWrapper)
            return
        }

        renderCurrentSelection()
        refreshLoadWrapper.load()
    }

    override fun onResume() {
        super.onResume()
        // onResume also runs right after onCreate, so the guard skips work only if the wrapper was
        // never created. It picks up any main-car change made while this screen was not in front.
        if (::refreshLoadWrapper.isInitialized) {
            refreshLoadWrapper.notifyDataSetChanged()
            renderCurrentSelection()
        }
    }

    override fun onDestroy() {
        // Drops a pending silent refresh so its callback cannot touch views after destruction.
        disposables.clear()
        super.onDestroy()
    }

    private fun renderCurrentSelection() {
        val currentMainCarUrl = ConfigCenter.getMainCar()
        // A null or blank main car means the default image is selected.
        if (!currentMainCarUrl.isNullOrBlank()) {
            // Changing the tag makes a default-image load that is still running for the header
            // stop, instead of overwriting this URL image.
            headerBinding.currentImage.setTag(R.id.image, currentMainCarUrl)
            Glide.with(headerBinding.currentImage)
                .load(currentMainCarUrl)
                .placeholder(R.drawable.bmw_vehicle_placeholder)
                .error(R.drawable.bmw_vehicle_placeholder)
                .into(headerBinding.currentImage)
        } else {
            loadDefaultVehicleImage(headerBinding.currentImage, onlyWhenDefaultSelected = true)
        }
    }

    /**
     * Shows the placeholder at once, then swaps in the bitmap from VehicleImageManager when the
     * coroutine finishes. The tag check prevents a slow load from landing on a view that was
     * rebound in the meantime.
     */
    private fun loadDefaultVehicleImage(imageView: ImageView, onlyWhenDefaultSelected: Boolean) {
        imageView.setTag(R.id.image, DEFAULT_IMAGE_TOKEN)
        // Cancels any Glide request still pending for this view, so a late URL image cannot
        // replace the default.
        Glide.with(imageView).clear(imageView)
        imageView.setImageResource(R.drawable.bmw_vehicle_placeholder)
        lifecycleScope.launch {
            val defaultBitmap = VehicleImageManager.getInstance().getBitmap(this@EditVImageListActivity, "")
            // The header passes true, so if a URL was chosen while loading, the header keeps that
            // image. Grid cards pass false because they always show the default image.
            if (onlyWhenDefaultSelected && !ConfigCenter.getMainCar().isNullOrBlank()) {
                return@launch
            }
            // The view may have been rebound to another image while the bitmap was loading
            if (imageView.getTag(R.id.image) != DEFAULT_IMAGE_TOKEN) {
                return@launch
            }
            if (defaultBitmap != null) {
                imageView.setImageBitmap(defaultBitmap)
            } else {
                imageView.setImageResource(R.drawable.bmw_vehicle_placeholder)
            }
        }
    }

    private fun silentRefreshFirstPage(refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<CarImg>, CarImg>) {
        val disposable = AppApi.getService()
            .carImgs(1, PAGE_SIZE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { it.data ?: emptyList() }
            .subscribe({ list: List<CarImg> ->
                if (!list.isNullOrEmpty()) {
                    // setData bypasses the overridden addData, so the cache is saved explicitly on
                    // the next line.
                    refreshLoadWrapper.setData(withDefaultImageItem(list))
                    refreshLoadWrapper.notifyDataSetChanged()
                    saveCarImagesCache(list)
                    renderCurrentSelection()
                }
            }) { }
        disposables.add(disposable)
    }

    private fun createImageItemDelegate(): ItemViewDelegate<CarImg> {
        return object : ItemViewDelegate<CarImg> {
            override fun getItemViewLayoutId(): Int = R.layout.item_set_v_img

            /**
             * One item type serves both card kinds; convert picks the binding.
             */
            override fun isForViewType(item: CarImg?, position: Int): Boolean = true

            override fun convert(holder: ViewHolder, item: CarImg, position: Int) {
                if (isDefaultImageItem(item)) {
                    bindDefaultImageCard(holder)
                } else {
                    bindGalleryImageCard(holder, item)
                }
            }
        }
    }

    private fun bindDefaultImageCard(holder: ViewHolder) {
        val imageView = holder.getView<ImageView>(R.id.image)
        val currentMainCarUrl = ConfigCenter.getMainCar()
        // Marked selected when no main car URL is stored.
        val isSelected = currentMainCarUrl.isNullOrBlank()
        loadDefaultVehicleImage(imageView, onlyWhenDefaultSelected = false)
        holder.setText(R.id.name, DEFAULT_CAR_IMAGE.name)
        renderCardSelectedState(holder, isSelected)
        holder.itemView.setOnClickListener {
            setDefaultVehicleImage()
        }
    }

    private fun bindGalleryImageCard(holder: ViewHolder, item: CarImg) {
        val imageView = holder.getView<ImageView>(R.id.image)
        // Tagging with the URL stops a pending default-image load from this recycled view.
        imageView.setTag(R.id.image, item.url)
        Glide.with(imageView)
            .load(item.url)
            .placeholder(R.drawable.bmw_vehicle_placeholder)
            .error(R.drawable.bmw_vehicle_placeholder)
            .into(imageView)
        holder.setText(R.id.name, item.name ?: "未命名图片")
        // A card is selected only when its URL exactly equals the stored main car URL.
        renderCardSelectedState(holder, ConfigCenter.getMainCar() == item.url)
        holder.itemView.setOnClickListener {
            setRecommendedVehicleImage(item)
        }
    }

    private fun renderCardSelectedState(holder: ViewHolder, isSelected: Boolean) {
        holder.getView<View>(R.id.card_container).setBackgroundResource(
            if (isSelected) R.drawable.bg_vehicle_image_card_selected else R.drawable.bg_vehicle_image_card_normal
        )
        holder.getView<View>(R.id.selected_icon).visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private fun createRefreshLoadWrapper(): RecycleViewRefreshLoadWrapper<List<CarImg>, CarImg> {
        return object : RecycleViewRefreshLoadWrapper<List<CarImg>, CarImg>(this, binding.space) {
            /**
             * Judged on the raw server page before filtering. For example, 18 items mean another
             * page is requested, while 17 mean the list is complete, even if some have blank URLs
             * and are dropped.
             */
            override fun haveNext(data: List<CarImg>): Boolean {
                return data.size >= PAGE_SIZE
            }

            override fun getListByData(data: List<CarImg>): List<CarImg> {
                // Blank URLs are removed, otherwise they would be taken for the default card. The
                // default item is prepended only on a refresh, so later pages do not repeat it.
                val realList = data.filter { !it.url.isNullOrBlank() }
                return if (isRefresh) withDefaultImageItem(realList) else realList
            }

            override fun getNextParam(data: List<CarImg>, currentParam: Any?): Any {
                // Adds one to the current page; a null or non-Int parameter counts as 1, so the
                // next request is page 2.
                val current = currentParam as? Int ?: 1
                return current + 1
            }

            override fun onLoadError(e: Throwable?) {
                // A null error is ignored without a message.
                if (e == null) return
                showError(this@EditVImageListActivity, e.getErrorMsg())
            }

            override fun addData(mData: List<CarImg>?) {
                super.addData(mData)
                // getData() includes the default item, but saveCarImagesCache filters it out by
                // its blank URL.
                saveCarImagesCache(getData())
                renderCurrentSelection()
            }
        }
    }

    private fun isDefaultImageItem(item: CarImg): Boolean {
        return item.url.isNullOrBlank()
    }

    private fun withDefaultImageItem(listFromServer: List<CarImg>): List<CarImg> {
        // The default item is always at index 0, which places it in the left column of the grid.
        return buildList {
            add(DEFAULT_CAR_IMAGE)
            addAll(listFromServer.filter { !it.url.isNullOrBlank() })
        }
    }

    private fun loadCachedCarImages(): List<CarImg>? {
        val cacheTime = ConfigCenter.getLong(CACHE_TIME_KEY)
        // A non-positive timestamp is treated as no cache. A timestamp more than 86,400,000 ms old
        // is treated as expired.
        if (cacheTime <= 0 || System.currentTimeMillis() - cacheTime > CACHE_VALID_DURATION) {
            return null
        }
        val json = ConfigCenter.getString(CACHE_KEY).orEmpty()
        if (json.isBlank()) {
            return null
        }
        // Malformed JSON yields null instead of throwing, so onCreate falls back to a normal
        // network load.
        val cached = runCatching {
            Gson().fromJson<List<CarImg>>(json, object : TypeToken<List<CarImg>>() {}.type)
        }.getOrNull()
        return cached
            ?.filter { !it.url.isNullOrBlank() }
    }

    private fun saveCarImagesCache(list: List<CarImg>) {
        val realList = list.filter { !it.url.isNullOrBlank() }
        // An empty list never overwrites an existing cache or refreshes its timestamp.
        if (realList.isEmpty()) {
            return
        }
        ConfigCenter.setString(CACHE_KEY, Gson().toJson(realList))
        ConfigCenter.setLong(CACHE_TIME_KEY, System.currentTimeMillis())
    }

    private fun setDefaultVehicleImage() {
        // Storing null is what every selection check reads as the default image being chosen.
        ConfigCenter.setMainCar(null)
        updateVehicleImageWidgets()
        showSuccess(this, "还原成默认图片")
        // Rebinding every card moves the selected frame and icon to the new choice.
        refreshLoadWrapper.notifyDataSetChanged()
        renderCurrentSelection()
    }

    private fun setRecommendedVehicleImage(item: CarImg) {
        val url = item.url.orEmpty()
        // A blank URL would be read as the default selection, so it is ignored.
        if (url.isBlank()) {
            return
        }
        ConfigCenter.setMainCar(url)
        updateVehicleImageWidgets()
        showSuccess(this, "设置成功")
        refreshLoadWrapper.notifyDataSetChanged()
        renderCurrentSelection()
    }

    private fun updateVehicleImageWidgets() {
        // Both the application-level update and WidgetManager are triggered, so widgets pick up
        // the new image.
        MApplication.notifyWidgetsUpdate()
        WidgetManager.checkUpdate(true)
    }

    /**
     * Offsets assume two columns, as set in onCreate. dp values are converted with screen density
     * on each call.
     */
    private class VehicleImageGridDecoration(
        private val horizontalPaddingDp: Int,
        private val columnSpacingDp: Int,
        private val rowSpacingDp: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            // A negative position, meaning the view has no adapter position, gets zero offsets.
            if (position < 0) {
                outRect.setEmpty()
                return
            }

            val density = view.resources.displayMetrics.density
            val horizontalPadding = (horizontalPaddingDp * density).toInt()
            val columnSpacing = (columnSpacingDp * density).toInt()
            val rowSpacing = (rowSpacingDp * density).toInt()

            // Even positions are the left column. For example, at density 2 the padding is 40 px
            // and the column spacing is 28 px, so a left card gets left 40 and right 14, and its
            // neighbour gets left 14 and right 40.
            if (position % 2 == 0) {
                outRect.left = horizontalPadding
                outRect.right = columnSpacing / 2
            } else {
                outRect.left = columnSpacing / 2
                outRect.right = horizontalPadding
            }

            // The first row, positions 0 and 1, has no top gap. Later rows get the row spacing, 28
            // px at density 2.
            outRect.top = if (position < 2) 0 else rowSpacing
            outRect.bottom = 0
        }
    }

}
