/*
 * Shows a bottom sheet with a loading indicator, then the bitmap for the Brick passed to the
 * constructor. onViewCreated binds the two views and starts loadWidget. loadWidget sizes the image
 * from the brick's rect and fetches the bitmap off the main thread. It then swaps the indicator
 * for the image, or for an error message.
 */
package com.torvatec.app.bundle.widget.wanneng

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.manager.WidgetHelper
import com.torvatec.app.bundle.util.showError
import com.prisarex.Brick
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShowWidgetBottomSheetFragment(private var brick: Brick? = null) :
    BottomSheetDialogFragment() {
    private lateinit var imageView: ImageView
    private lateinit var loadingView: View

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.fragment_show_widget_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        imageView = view.findViewById<ImageView>(R.id.widget)!!
        loadingView = view.findViewById<View>(R.id.loading)!!
        loadWidget()
    }

    private fun loadWidget() {
        // A sheet the system re-created (rotation, process death) has no brick: it goes.
        val brick = brick ?: return dismiss()
        // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            val rect = brick.getRect()
            // The image is sized before the load starts, so its area is already in place while the
            // indicator shows.
            imageView.layoutParams.width = rect.width()
            imageView.layoutParams.height = rect.height()
            imageView.requestLayout()
            loadingView.visibility = View.VISIBLE
            val bitmap = withContext(Dispatchers.IO) {
                WidgetHelper.getBitmap(brick.id, UserCenter.vin ?: "")
            }
            loadingView.visibility = View.GONE
            val error = bitmap == null
            if (error) {
                showError(requireContext(), "加载出错,请稍后重试")
            }
            // Runs on failure too, where a null bitmap leaves the image empty.
            imageView.setImageBitmap(bitmap)

        }

    }
}
