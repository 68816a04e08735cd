/*
 * Builds and shows the app's dialogs on a given Context. The confirm and select dialogs report the
 * user's choice as an RxJava Maybe backed by an AsyncSubject. Each method inflates its own
 * binding, wires its buttons to cancel() or dismiss(), and calls show() last. The loading dialog
 * and the generic dialog return the Dialog so that the caller can close it. Cancel paths finish
 * the subject with no value, while confirm and item paths push a value first, so a subscriber gets
 * a value only for a positive choice.
 */
package com.torvatec.app.bundle.util

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvatec.app.bundle.ConfigCenter
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.databinding.DialogCommonConfirmBinding
import com.torvatec.app.bundle.databinding.DialogLoadingBinding
import com.torvatec.app.bundle.databinding.DialogSelectBinding
import com.torvatec.app.bundle.databinding.DialogVipBinding
import com.torvatec.app.bundle.databinding.DialogVipCenterBinding
import com.torvatec.app.bundle.page.web.WebActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import io.reactivex.Maybe
import io.reactivex.subjects.AsyncSubject

object DialogUtil {

    var statusCount = 0

    /**
     * Neither the back key nor an outside tap closes this dialog, so the caller must keep the
     * returned Dialog and dismiss it when the work ends.
     */
    fun showLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context, R.style.custom_dialog)
        val binding = DialogLoadingBinding.inflate(LayoutInflater.from(context))
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.show()
        return dialog
    }

    /**
     * Shows a view built by the caller at full screen width, with no decor padding and a
     * transparent background; back and outside taps close it.
     */
    fun showDialog(context: Context, view: View): Dialog {
        val dialog = Dialog(context, R.style.custom_dialog)
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.setContentView(view)
        val window = dialog.window
        window?.decorView?.setPadding(0, 0, 0, 0)
        // The attributes are edited and then written back with setAttributes so that the
        // MATCH_PARENT width takes effect; each step is skipped when the dialog has no window.
        val lp = window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(lp)
        window?.decorView?.setBackgroundColor(Color.TRANSPARENT)
        dialog.show()
        return dialog
    }

    fun gotoWeb(context: Context, url: String) {
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        context.startActivity(intent)
    }

    /**
     * The drawable depends on UserCenter.isVip(). Tapping the image closes the dialog, raises the
     * stored "_look_vip_center" count by one and opens the web page; the close button only
     * cancels.
     */
    fun showVipCenterDialog(context: Context) {
        val dialog = Dialog(context, R.style.vip_dialog)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val binding = DialogVipCenterBinding.inflate(LayoutInflater.from(context))
        if (UserCenter.isVip()) {
            binding.image.setImageResource(R.drawable.quanefan_bb)
        } else {
            binding.image.setImageResource(R.drawable.haoping_qiandao)
        }
        dialog.setContentView(binding.root)
        binding.close.setOnClickListener {
            dialog.cancel()
        }
        binding.image.setOnClickListener {
            dialog.dismiss()
            ConfigCenter.setInt(
                "_look_vip_center",
                ConfigCenter.getInt("_look_vip_center") + 1
            )
            gotoWeb(context, "https://www.app.example/vip_center")
        }
        dialog.show()
    }

    /**
     * Back and outside taps are disabled, so there are only two exits. Close calls cancel(), which
     * fires the cancel listener and so onCancel. The image calls dismiss(), which skips that
     * listener, and then runs onConfirm.
     */
    fun showVipDialog(
        context: Context,
        action: String,
        canHaveALook: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
        onHaveALook: (() -> Unit)? = null
    ) {
        val dialog = Dialog(context, R.style.vip_dialog)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val binding = DialogVipBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.setOnCancelListener {
            onCancel?.invoke()
        }
        binding.close.setOnClickListener {
            dialog.cancel()
        }
        binding.image.setOnClickListener {
            dialog.dismiss()
            onConfirm?.invoke()
        }
        dialog.show()
    }

    /**
     * The returned Maybe emits Unit on confirm and completes empty on cancel; since back is
     * disabled, those two buttons are the only exits. AsyncSubject keeps its final value after
     * completion, so a subscriber that attaches after the dialog closes still gets the result.
     */
    fun showConfirmDialog(
        context: Context,
        title: String?,
        msg: String,
        confirmTxt: String = "确定",
        confirmColor: Int = -1,
        onCancel: (() -> Unit)? = null
    ): Maybe<Unit> {
        val subject = AsyncSubject.create<Unit>()
        val dialog = Dialog(context, R.style.custom_dialog)
        dialog.setCancelable(false)
        val binding = DialogCommonConfirmBinding.inflate(LayoutInflater.from(context))
        // The title view is hidden for a null or empty title.
        binding.title.isVisible = title.isNullOrEmpty().not()
        binding.title.text = title
        binding.msg.text = msg
        binding.confirm.text = confirmTxt
        binding.confirm.setTextColor(confirmColor)
        dialog.setContentView(binding.root)
        // The cancel button leads here, which runs onCancel and completes the subject without a
        // value, so the Maybe ends empty.
        dialog.setOnCancelListener {
            onCancel?.invoke()
            subject.onComplete()
        }
        binding.cancel.setOnClickListener {
            dialog.cancel()
        }
        binding.confirm.setOnClickListener {
            // onNext must come before onComplete, because AsyncSubject emits only the value it
            // holds at completion and ignores values pushed after it.
            subject.onNext(Unit)
            subject.onComplete()
            dialog.dismiss()
        }
        dialog.show()
        return subject.singleElement()
    }

    fun showSelectDialog(context: Context, title: String, list: List<String>): Maybe<String> {
        return showSelectDialog(context, true, title, list)
    }

    /**
     * Shows the strings as a tappable list in a bottom sheet. dark selects white items on the dark
     * background; otherwise main_txt items are drawn on white.
     */
    fun showSelectDialog(context: Context, dark: Boolean, title: String, list: List<String>): Maybe<String> {
        val subject = AsyncSubject.create<String>()
        val dialog = BottomSheetDialog(context, R.style.dialog_bottom_sheet_common)
        val binding = DialogSelectBinding.inflate(LayoutInflater.from(context))
        val itemColor = if (dark) Color.WHITE else context.resources.getColor(R.color.main_txt)
        val titleColor = if (dark) context.resources.getColor(R.color.content_txt) else context.resources.getColor(R.color.content_txt)
        val bkColor = if (dark) context.getColor(R.color.bg_dark) else Color.WHITE
        binding.root.setBackgroundColor(bkColor)
        binding.title.text = title
        binding.title.setTextColor(titleColor)
        // Every way the sheet closes completes the subject, so closing it without a tap makes the
        // Maybe finish empty.
        dialog.setOnDismissListener {
            subject.onComplete()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = object : CommonAdapter<String>(context, R.layout.item_select, list) {
            override fun convert(holder: ViewHolder, t: String, position: Int) {
                holder.setText(R.id.content, t)
                (holder.getView<View>(R.id.content) as TextView).setTextColor(itemColor)
            }
        }
        adapter.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {
                // The position indexes the same list the adapter draws; for example, position 2 of
                // ["A","B","C"] emits "C". The value is pushed before dismiss so that the
                // completion from the dismiss listener comes after it.
                subject.onNext(list[position])
                dialog.dismiss()
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }
        })
        binding.recyclerView.adapter = adapter
        dialog.setContentView(binding.root)
        dialog.show()
        // The window background is cleared after show() so that bkColor on the root is what shows
        // behind the list.
        dialog.window?.setBackgroundDrawable(null)
        return subject.singleElement()
    }
}
