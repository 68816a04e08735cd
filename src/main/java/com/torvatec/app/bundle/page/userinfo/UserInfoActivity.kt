/*
 * Shows the user's profile screen (nickname, avatar, own recommend code and referrer code) from
 * UserCenter, and lets the user swap the avatar. onCreate binds the existing content view, and
 * onResume then fills it: it draws cached data at once and again when the UserCenter refresh calls
 * back. The avatar flow runs checkStoragePermission, then changeBg opens the gallery, then
 * onSelect copies the picked image and starts UCrop. onActivityResult then stores, shows and
 * reports the cropped file. Test users also get a delete button that only shows a warning after a
 * two-second loading dialog.
 */
package com.torvatec.app.bundle.page.userinfo

import android.Manifest.permission
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityCompat

import com.base.framework.annonation.ToolBar
import com.base.framework.annonation.UI
import com.base.framework.expand.glide.GlideEngine
import com.base.framework.toolbar.ToolBarActivity
import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.MApplication
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.ActivityUserInfoBinding
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.util.showConfirmDialog
import com.torvatec.app.bundle.util.showLoading
import com.torvatec.app.bundle.util.showWarning
import com.torvatec.report.ReportCenter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.bugly.crashreport.CrashReport
import com.yalantis.ucrop.UCrop

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@UI(value = R.layout.activity_user_info, statusBarColor = -0xe6e6e7, immersionDark = false)
@ToolBar(title = "我的信息", txtColor = R.color.white, bg = R.color.bg_dark, needBack = true, backIcon = R.mipmap.back)
class UserInfoActivity : ToolBarActivity() {
    /**
     * Bound in onCreate; reading it earlier, as onResume would without onCreate having run, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inflate: ActivityUserInfoBinding

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#191919")))
        this.window.navigationBarColor = Color.parseColor("#191919")
        // bind attaches to the view the base activity already set as content, so no second layout
        // is inflated.
        inflate = ActivityUserInfoBinding.bind(contentView)

        // For test users the delete row only simulates work: a loading dialog for two seconds,
        // then a warning, with no other call made.
        if (TestUserHelper.isTestUser()) {
            inflate.del.visibility = View.VISIBLE
            inflate.del.setOnClickListener {
                val loading = showLoading()
                // The timer emits off the main thread, so observeOn is needed before the dialog is
                // dismissed and the warning is shown.
                Observable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        loading.dismiss()
                        showWarning(this, "当前用户为演示用户，不支持注销。")
                    }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so the face and nickname rows do not react to taps.
        inflate.wrapperFace.setOnClickListener(null)
        inflate.wrapperNick.setOnClickListener(null)
        // Cached values are drawn at once, then redrawn by the callback once UserCenter has
        // refreshed them.
        renderBmwUserInfo()
        UserCenter.updateBmwUserInfo {
            this.renderBmwUserInfo()
        }
        inflate.recommendCode.text = UserCenter.cUserInfo?.rcode
        // A null or empty fcode counts as not filled in; the row then offers to fill it and opens
        // the edit screen.
        if (UserCenter.cUserInfo?.fcode.isNullOrEmpty()) {
            // Hide the referrer entry once more than a day has passed since first launch
            if (System.currentTimeMillis() - MApplication.firstLaunch > 24 * 60 * 60 * 1000) {
                inflate.wrapperVRecommendFrom.visibility = View.GONE
            }
            inflate.recommendFromCode.text = "去填写"
            inflate.recommendFromCodeArrow.visibility = View.VISIBLE
            inflate.wrapperVRecommendFrom.setOnClickListener {
                startActivity(Intent(this, UserInfoEditFCodeActivity::class.java))
            }

        } else {
            inflate.recommendFromCodeArrow.visibility = View.GONE
            // The empty listener replaces the one the other branch may have set on an earlier
            // resume, so a filled code no longer opens the edit screen.
            inflate.wrapperVRecommendFrom.setOnClickListener {

            }
            inflate.recommendFromCode.text = UserCenter.cUserInfo?.fcode
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderBmwUserInfo() {
        // Falls back from nick to name to a fixed label, so the text is never null.
        inflate.nickName.text = UserCenter.userNick ?: UserCenter.userName ?: "BMW 账户"
        // The default head icon shows while loading and if loading fails.
        Glide.with(this)
            .load(UserCenter.userFace)
            .placeholder(R.mipmap.icon_touxiang)
            .error(R.mipmap.icon_touxiang)
            .into(inflate.faceImg)
    }

    /**
     * 读取相册需要的权限 可能没有开 先校验下
     *
     * @param view 点击的View
     */
    @SuppressLint("CheckResult")
    private fun checkStoragePermission(view: ImageView) {
        // Request code 0 is asked for only after the user confirms the dialog; the gallery opens
        // here only when permission is already granted.
        if (checkSelfPermission(permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            showConfirmDialog(
                "权限提示",
                "使用该功能需要读取您的相册,需要您授予媒体文件权限"
            ).subscribe {
                ActivityCompat.requestPermissions(
                    this, arrayOf(permission.READ_EXTERNAL_STORAGE),
                    0
                )
            }
        } else {
            changeBg(view)
        }
    }

    /**
     * At most one image, with no camera tile; onSelect gets the first result's realPath and is
     * skipped when that path is null.
     */
    private fun changeBg(view: ImageView) {
        //更换头像
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .isDisplayCamera(false)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.get(0)?.realPath?.let {
                        onSelect(it)
                    }
                }

                // Cancelling leaves the avatar unchanged.
                override fun onCancel() {
                }
            })
    }

    /**
     * Runs on the IO dispatcher and returns File? to the caller. Glide's asFile with DATA caching
     * yields the cached source file, and get waits at most 20 s. The bytes are then copied
     * unchanged into a timestamp-named ".png" in the app's external "img" directory. Any failure
     * gives null. Only exceptions other than FileNotFoundException and IOException, such as a
     * Glide timeout, are sent to CrashReport.
     */
    suspend fun saveBitmap(url: String) = withContext(Dispatchers.IO) {
        try {
            Log.d("TAG", "saveBitmap: $url")
            val bitmapFile = Glide.with(this@UserInfoActivity)
                // 将网络图片转化成File文件
                .asFile()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .load(url)
                .submit()
                // 默认返回到的是一个File类
                .get(20, TimeUnit.SECONDS)
            val externalFileDir = getExternalFilesDir("img")
            if (externalFileDir?.exists() == true) {
                externalFileDir.mkdir()
            }
            val name = System.currentTimeMillis().toString() + ".png"
            val file = File(externalFileDir, name)

            // Copies in 1024-byte chunks until read returns -1 at end of stream; both streams are
            // closed by use.
            FileOutputStream(file).use { outputStream ->
            FileInputStream(bitmapFile).use { inputStream ->
                //边写边读
                val bytes = ByteArray(1024)
                //读了多少个字节
                var len: Int
                //返回读取到的字节大小，大于0继续循环
                while ((inputStream.read(bytes).also { len = it }) > 0) {
                    //从bytes[0]开始写
                    outputStream.write(bytes, 0, len)
                }
            }
            outputStream.flush()
            outputStream.close()
            }
            // As the last expression of try, the file becomes the value withContext returns.
            file

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } catch (e: Exception) {
            CrashReport.postCatchedException(e)
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("CheckResult")
    fun onSelect(url: String) {
        val dialog = showLoading()
        // Starts on Main, and saveBitmap suspends onto IO so the UI is not blocked.
        // invokeOnCompletion dismisses the loading dialog after success, the early return or a
        // failure.
        GlobalScope.launch(Dispatchers.Main) {
            val bitmapFile = saveBitmap(url)
            if (bitmapFile == null) {
                showWarning(this@UserInfoActivity, "文件下载保存失败")
                return@launch
            }
            val start = System.currentTimeMillis()
            Log.d("TAG", "saveBitmap:  time L :" + (System.currentTimeMillis() - start))

            //启动crop activiy
            val externalFileDir = getExternalFilesDir("img")
            if (externalFileDir?.exists() == true) {
                externalFileDir.mkdir()
            }
            val name = System.currentTimeMillis().toString() + ".png"
            val file = File(externalFileDir, name)
            val options = UCrop.Options()
            options.setHideBottomControls(true)
            options.setShowCropGrid(true)
            // 500:500 forces a square crop. start opens the crop screen with UCrop.REQUEST_CROP,
            // and its result comes back through onActivityResult.
            UCrop.of(Uri.fromFile(bitmapFile), Uri.fromFile(file))
                .withAspectRatio(500f, 500f)
                .withOptions(options)
                .start(this@UserInfoActivity)
            Log.d("TAG", "saveBitmap:  time L :" + (System.currentTimeMillis() - start))
        }.invokeOnCompletion {
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("WallpaperActivity", "onActivityResult: $requestCode  $resultCode $data")
        // Only a successful crop with data is handled. Any other request code or a cancel leaves
        // the avatar as it was.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == UCrop.REQUEST_CROP && data != null) {
                val resultUri = UCrop.getOutput(data)
                Log.e("WallpaperActivity", "onActivityResult resultUri: $resultUri")
                if (resultUri != null) {
                    // The cropped path is saved and shown at once. Android calls onResume right
                    // after this, and it reloads UserCenter.userFace into the same view, so what
                    // stays on screen depends on that value.
                    ConfigCenter.setUserFace(resultUri.path)
                    val faceBmp = BitmapFactory.decodeFile(resultUri.path)
                    inflate.faceImg?.setImageBitmap(faceBmp)
                    ReportCenter.up("faceChange")
                }
            }
        }
    }
}
