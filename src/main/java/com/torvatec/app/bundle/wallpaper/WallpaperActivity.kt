/*
 * Lets a caller pick an image, either from a remote wallpaper catalogue grouped by tags or from
 * the device gallery, and returns a local file path through a listener. selectImage stores an
 * ImgConfig in the top-level imageConfig and then starts the activity. The activity reads that
 * shared value to decide whether to crop, which aspect ratio to use, and which listener gets
 * onResult or onCancel. A horizontal tag strip drives a two-column paged grid: tapping a tag sets
 * selectTag and reloads the grid. A chosen image is first copied into app-specific storage by
 * saveBitmap, then either returned directly or sent through UCrop, whose output comes back in
 * onActivityResult.
 */
package com.torvatec.app.bundle.wallpaper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.expand.glide.GlideEngine
import com.base.framework.helper.RecycleViewRefreshLoadWrapper
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.databinding.ActivityWallpaperBinding
import com.torvatec.app.bundle.databinding.ItemWallpaperTagBinding
import com.torvatec.app.bundle.getErrorMsg
import com.torvatec.app.bundle.model.net.AppApi
import com.torvatec.app.bundle.util.DialogUtil
import com.torvatec.app.bundle.util.showConfirmDialog
import com.torvatec.app.bundle.util.showError
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showSuccess
import com.torvatec.app.bundle.util.showWarning
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.tencent.bugly.crashreport.CrashReport
import com.yalantis.ucrop.UCrop
import com.zhy.adapter.recyclerview.base.ItemViewDelegate
import com.zhy.adapter.recyclerview.base.ViewHolder
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The activity receives nothing through its intent, so this global must be set before it starts.
 * Each call replaces any earlier config, so only the latest caller's listener is notified.
 */
fun selectImage(context: Context, ratioX : Int , ratioY : Int, crop : Boolean , listener : OnResultCallbackListener<String>){
    imageConfig = ImgConfig(listener,ratioX,ratioY ,crop)
    context.startActivity(Intent(context, WallpaperActivity::class.java))
}

/**
 * Shared by selectImage and every WallpaperActivity instance. While it is null, the gallery action
 * and onSelect return early and nothing is delivered. Nothing here resets it after a result.
 */
var imageConfig : ImgConfig?=null

@UI(value = R.layout.activity_wallpaper, statusBarColor = 0xFF191919.toInt(), immersionDark = true)
@ToolBar(needBack = true, bg = R.color.bg_dark, txtColor = R.color.white, backIcon = R.mipmap.closefill, title = "高清壁纸")
class WallpaperActivity : ToolBarActivity() {

    /**
     * Bound in onCreate before addTagHeader runs, because addTagHeader reads tagSpace from it.
     */
    lateinit var inflate: ActivityWallpaperBinding
    lateinit var tagLoadWrapper: RecycleViewRefreshLoadWrapper<List<ImgTag>, ImgTag>
    lateinit var refreshLoadWrapper: RecycleViewRefreshLoadWrapper<List<String>, String>
    /**
     * Stays null until a tag is tapped, and while null the grid requests with an empty tag string.
     * The tag list compares each item to it by data-class equality to place the indicator.
     */
    var selectTag: ImgTag? = null


    /**
     * Builds the horizontal tag strip. Because haveNext always returns false, the tags arrive in a
     * single request and no further pages are loaded.
     */
    fun addTagHeader() {
        val tagSpace = inflate.tagSpace
        tagLoadWrapper = object : RecycleViewRefreshLoadWrapper<List<ImgTag>, ImgTag>(this, tagSpace) {
            override fun getListByData(data: List<ImgTag>): List<ImgTag> {
                return data
            }

            // Paging parameter: a first call with a non-Int parameter yields 2, and an Int n
            // yields n + 1.
            override fun getNextParam(data: List<ImgTag>, param: Any?): Any {
                if (param is Int) {
                    return param + 1
                }
                return 2
            }

            override fun haveNext(data: List<ImgTag>): Boolean {
                return false
            }

            override fun onLoadError(throwable: Throwable?) {
                showError(this@WallpaperActivity, getErrorMsg(throwable!!))
            }

        }
        tagLoadWrapper.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        tagLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<ImgTag> {
            override fun getItemViewLayoutId(): Int {
                return R.layout.item_wallpaper_tag
            }

            override fun isForViewType(item: ImgTag?, position: Int): Boolean {
                return true
            }

            // Only the tag equal to selectTag shows its indicator. A tap stores the tag, scrolls
            // the grid to the top and reloads it. notifyDataSetChanged then rebinds every tag so
            // the indicator moves to the new selection.
            override fun convert(holder: ViewHolder, t: ImgTag, position: Int) {
                val bind = ItemWallpaperTagBinding.bind(holder.convertView)
                bind.name.text = t.name
                Glide.with(this@WallpaperActivity).load(t.url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory!!))
                    .into(bind.img)

                val equals = t == selectTag
                bind.root.setOnClickListener {
                    selectTag = t
                    refreshLoadWrapper.recyclerView.scrollToPosition(0)
                    refreshLoadWrapper.load()
                    tagLoadWrapper.notifyDataSetChanged()
                }
                bind.indicator.visibility = if (equals) View.VISIBLE else View.INVISIBLE
            }

        })
        // Each config entry is a map whose "name", "url" and "tag" values are cast to String. A
        // missing or non-string value throws inside map, so the request ends in an error instead
        // of a partial list. Null data yields a null list.
        tagLoadWrapper.addRequestSource {
            return@addRequestSource AppApi.service.configList("img_tags")
                .map {
                    return@map it.data?.map {
                        ImgTag(it["name"] as String, it["url"] as String, it["tag"] as String)
                    }?.toList()
                }
                .subscribeOn(Schedulers.io())
        }
        tagLoadWrapper.load()
    }

    /**
     * Order matters here: the toolbar action is registered first, then the view binding, then the
     * tag strip, and last the grid, which is configured completely before its first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //在super 最前面添加就行
        overridePendingTransition(
            R.anim.push_bottom_in,
            R.anim.anim_none
        )
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")));
        window.navigationBarColor = Color.parseColor("#191919")
        addToolBarRight("系统相册") {
            // Without read permission this only explains the need and requests it, then returns.
            // The gallery opens on a later tap once the permission is granted.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                showConfirmDialog(this, "权限提示", "使用该功能需要读取您的相册,需要您授予媒体文件权限")
                    .subscribe {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                            0
                        )
                    }
                return@addToolBarRight
            }
            // With no pending request there is no one to deliver to, so the gallery is not opened.
            imageConfig ?: return@addToolBarRight
            ignoreCancel = true
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSandboxFileEngine { context, absolutePath, duration, call ->
                    call?.onCallback(absolutePath, SandboxTransformUtils.copyPathToSandbox(context, absolutePath, duration))
                }
                .setMaxSelectNum(1)
                .forResult(object :OnResultCallbackListener<LocalMedia>{
                    // Only the first selected item is used, since at most one can be picked. Its
                    // real path, or an empty string if none, goes through the same
                    // download-and-copy step as a remote image.
                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        val realPath = result?.get(0)?.realPath?:""
                        Log.e("WallpaperActivity", "onResult: $realPath", )
                        onSelect(realPath)
                    }

                    override fun onCancel() {

                    }

                })
        }
        // Must be bound before addTagHeader and before the grid wrapper, because both read views
        // from it.
        inflate = ActivityWallpaperBinding.bind(getContentView())
        addTagHeader()
        val space = inflate.space
        // The image grid pages with 18 items per request.
        refreshLoadWrapper = object : RecycleViewRefreshLoadWrapper<List<String>, String>(this, space) {
            override fun getListByData(data: List<String>): List<String> {
                return data
            }

            // A first page fetched with a non-Int parameter leads to page 2, and each later page n
            // leads to n + 1.
            override fun getNextParam(data: List<String>, param: Any?): Any {
                if (param is Int) {
                    return param + 1
                }
                return 2
            }

            // A full page signals more data. For example, 18 rows lead to the next page being
            // requested, while 17 rows stop paging. This threshold must match the page size passed
            // to widgetImgList.
            override fun haveNext(data: List<String>): Boolean {
                return data.size >= 18
            }

            override fun onLoadError(throwable: Throwable?) {
                showError(this@WallpaperActivity, getErrorMsg(throwable!!))
            }

        }

        refreshLoadWrapper.addItemViewDelegates(object : ItemViewDelegate<String> {

            // Each item is a base image URL with query strings appended. The 320×480 variant is
            // used for the thumbnail and the 800×1200 variant for selection. A long press hands
            // the unmodified URL to saveImg.
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                val img = holder.getView<ImageView>(R.id.img)
                val url1 = "$t?auto=compress&cs=tinysrgb&fit=crop&h=480&w=320"
                val url2 = "$t?auto=compress&cs=tinysrgb&fit=crop&h=1200&w=800"
                Glide.with(this@WallpaperActivity).load(url1)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .transition(DrawableTransitionOptions.with(drawableCrossFadeFactory!!))
                    .into(img)
                holder.setOnLongClickListener(R.id.img) {
                    saveImg(t)
                    return@setOnLongClickListener true
                }
                holder.setOnClickListener(R.id.img) {
                    onSelect(url2)
                }
            }

            override fun getItemViewLayoutId(): Int {
                return R.layout.item_wallpaper
            }

            override fun isForViewType(item: String?, position: Int): Boolean {
                return true
            }
        })
        refreshLoadWrapper.addRequestSource {
            // The first request has no Int parameter, so it fetches page 1.
            val nextPage = if (it is Int) it else 1
            return@addRequestSource AppApi.service.widgetImgList(
                selectTag?.tag ?: "",
                nextPage,
                18
            )
                .map { it.rows }
                .subscribeOn(Schedulers.io())
        }
        // These views are inflated against the root with attachToRoot false, so they are not added
        // here. The wrapper decides where to show them.
        refreshLoadWrapper.setFirstLoadingView(LayoutInflater.from(this).inflate(
            R.layout.view_dialog_loading,
            inflate.root, false
        ))
        refreshLoadWrapper.setEmptyView(LayoutInflater.from(this).inflate(
            R.layout.view_common_empty,
            inflate.root, false
        ))
        refreshLoadWrapper.setLayoutManager(
            StaggeredGridLayoutManager(
                2,
                StaggeredGridLayoutManager.VERTICAL
            )
        )
        // Runs last, once the delegates, request source, placeholder views and layout manager are
        // all in place.
        refreshLoadWrapper.load()
    }

    /**
     * Fetches the URL or path through Glide's file cache and blocks for up to 20 seconds on the IO
     * dispatcher. It then copies the bytes unchanged into getExternalFilesDir("img") as "<current
     * millis>.png", whatever the real format. Any exception, including a timeout, makes it return
     * null, and exceptions outside the two I/O types are also reported to CrashReport.
     */
    suspend fun saveBitmap(url: String): File? = withContext(Dispatchers.IO) {
        var saveFile: File? = null
        try {
            Log.d("TAG", "saveBitmap: $url")
            val file =
                Glide.with(this@WallpaperActivity).asFile().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .load(url).submit().get(20, TimeUnit.SECONDS)
            val sf = getExternalFilesDir("img")
            if (sf != null && sf.exists()) {
                sf.mkdir()
            }
            val s = "${System.currentTimeMillis()}.png"
            val outFile = File(sf, s)
            FileOutputStream(outFile).use { fos ->
            FileInputStream(file!!).use { fis ->
                val buf = ByteArray(1024)
                var readNum = Int.MIN_VALUE
                // The loop copies in 1024-byte chunks until read returns -1. For example, a
                // 2500-byte file is written as 1024, 1024 and then 452 bytes.
                while (fis.read(buf).also { readNum = it } > 0) {
                    fos.write(buf, 0, readNum)
                }
            }
            fos.flush()
            fos.close()
            }
            saveFile = outFile
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            e.printStackTrace()
        }
        return@withContext saveFile
    }

    /**
     * Returns false only when insertImage throws FileNotFoundException. Any other exception
     * propagates to the caller. After the insert, a media-scanner broadcast is sent for the copied
     * file's URI.
     */
    fun insertImgToGallery(context: Context, file: File): Boolean {
        try {
            MediaStore.Images.Media.insertImage(
                context.contentResolver,
                file.absolutePath,
                file.name,
                null
            )
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        }
        // 最后通知图库更新
        context.sendBroadcast(
            Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(file)
            )
        )
        return true
    }

    /**
     * The first option saves the original URL. The second, and any other answer, saves the
     * 800×1200 compressed variant.
     */
    fun saveImg(url: String) {
        DialogUtil.showSelectDialog(this, "保存图片到相册", arrayListOf("原图", "普通图"))
            .subscribe {
                val finalUrl = when (it) {
                    "原图" -> {
                        url
                    }
                    "普通图" -> {
                        "$url?auto=compress&cs=tinysrgb&fit=crop&h=1200&w=800"
                    }
                    else -> {
                        "$url?auto=compress&cs=tinysrgb&fit=crop&h=1200&w=800"
                    }
                }
                val dialog = showLoading(this)
                GlobalScope.launch(Dispatchers.Main) {
                    // The && short-circuits, so the gallery insert is skipped when the download
                    // returned null, and that case reports failure.
                    val insertResult = withContext(Dispatchers.IO) {
                        val saveBitmap = saveBitmap(finalUrl)
                        return@withContext saveBitmap != null && insertImgToGallery(
                            this@WallpaperActivity,
                            saveBitmap
                        )
                    }
                    if (insertResult) {
                        showSuccess(this@WallpaperActivity, "保存成功")
                    } else {
                        showWarning(this@WallpaperActivity, "保存失败")
                    }
                }.invokeOnCompletion {
                    dialog.dismiss()
                }
            }
    }

    /**
     * Requires a pending imageConfig and otherwise does nothing. If the download fails, a warning
     * is shown and the activity stays open.
     */
    fun onSelect(url: String) {
        imageConfig ?: return
        val dialog = showLoading(this)
        GlobalScope.launch(Dispatchers.Main) {
            val saveBitmap = saveBitmap(url)
            if (saveBitmap == null) {
                showWarning(this@WallpaperActivity, "文件下载保存失败")
                return@launch
            }
            // Without cropping, the copied file's path is delivered directly. ignoreCancel is set
            // first so the onDestroy triggered by finish does not also report a cancel.
            if (imageConfig!!.crop == false) {
                ignoreCancel = true
                imageConfig!!.listener?.onResult(arrayListOf(saveBitmap.absolutePath))
                finish()
                return@launch
            }
            val dur = System.currentTimeMillis()
            Log.d("TAG", "saveBitmap:  time L :" + (System.currentTimeMillis() - dur))
            val sf = getExternalFilesDir("img")
            if (sf != null && sf.exists()) {
                sf.mkdir()
            }
            // The crop output is a second timestamped PNG in the same folder as the downloaded
            // copy.
            val s = "${System.currentTimeMillis()}.png"
            val saveFile = File(sf, s)
            val options = UCrop.Options()
            options.setCompressionFormat(Bitmap.CompressFormat.PNG)
            options.setCompressionQuality(100)
            options.setHideBottomControls(true)
            options.setShowCropGrid(true)
            // UCrop opens with the caller's ratioX:ratioY aspect ratio and returns through
            // onActivityResult with REQUEST_CROP. The loading dialog closes as soon as this
            // coroutine returns, which is right after the crop screen is started, not after
            // cropping finishes.
            UCrop.of(Uri.fromFile(saveBitmap), Uri.fromFile(saveFile))
                .withAspectRatio(imageConfig!!.ratioX.toFloat(), imageConfig!!.ratioY.toFloat())
                .withOptions(options)
                .start(this@WallpaperActivity)

            Log.d("TAG", "saveBitmap:  time L :" + (System.currentTimeMillis() - dur))
        }.invokeOnCompletion {
            dialog.dismiss()
        }
    }

    /**
     * Once true, onDestroy skips onCancel. It is set when the system gallery is opened and when a
     * result (cropped or not) is delivered.
     */
    var ignoreCancel = false;

    /**
     * Built lazily on first read as a 300 ms cross-fade and cached. The getter never returns null,
     * so the !! at the Glide call sites holds.
     */
    private var drawableCrossFadeFactory: DrawableCrossFadeFactory? = null
        get() {
            if (field == null) {
                field = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build()
            }
            return field!!
        }

    /**
     * Unless a result was delivered or the gallery was opened, the caller's listener receives
     * onCancel when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (ignoreCancel == false) {
            imageConfig?.listener?.onCancel()
        }
    }

    /**
     * Plays the slide-down exit animation, mirroring the slide-up used on entry in onCreate.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(
            R.anim.anim_none,
            R.anim.push_bottom_out
        )
    }

    /**
     * Only a successful crop that carries data is handled. A cancelled crop leaves this activity
     * open with ignoreCancel unchanged. The delivered path is the output URI's path, or an empty
     * string if UCrop returns no output.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("WallpaperActivity", "onActivityResult: $requestCode  $resultCode $data")
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            if (data != null) {
                ignoreCancel = true
                val resultUri =  UCrop.getOutput(data)
                imageConfig?.listener?.onResult(arrayListOf(resultUri?.path?:""))
                Log.e("WallpaperActivity", "onActivityResult: $resultUri", )
                finish()
            }
        }
    }


}
