/*
 * Loads rendered map preview bitmaps into an ImageView at the view's own measured size, with
 * optional icon overlays placed in a separate container. bind stamps the view with a fresh token,
 * resets it, and calls requestBinding as soon as the view has a size, either at once or after the
 * next layout. requestBinding builds a spec, records its requestKey as a view tag and starts
 * renderer.load. The load callback reaches applyResult, which drops the result unless both tags
 * still match. clear removes the token, so any pending load or listener for that view does
 * nothing.
 */
package com.torvatec.app.bundle.map.preview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.ViewCompat
import com.torvatec.app.bundle.R
import kotlin.math.roundToInt

class MapPreviewBinder(
    private val renderer: MapPreviewRenderer,
) {
    fun bind(
        imageView: ImageView,
        placeholder: View?,
        overlayContainer: ViewGroup? = null,
        specProvider: (Int, Int) -> MapPreviewSpec,
    ) {
        // A new identity object per call, compared with ===, so a later bind on the same recycled
        // view makes every earlier callback stale.
        val bindToken = Any()
        imageView.setTag(R.id.tag_map_preview_bind_token, bindToken)
        // Resetting the key here means a result from an earlier bind cannot match, even if its
        // spec had the same key.
        imageView.setTag(R.id.tag_map_preview_request_key, null)
        imageView.setImageDrawable(null)
        placeholder?.visibility = View.VISIBLE
        overlayContainer?.removeAllViews()

        if (imageView.width > 0 && imageView.height > 0) {
            requestBinding(imageView, bindToken, specProvider, this, placeholder, overlayContainer)
            return
        }

        // A laid-out view with no pending layout may never fire a layout change, so try now
        // and only wait if that could not start a load.
        if (ViewCompat.isLaidOut(imageView) && !imageView.isLayoutRequested) {
            requestBinding(imageView, bindToken, specProvider, this, placeholder, overlayContainer)
            // requestBinding sets the key only when it actually started a load; a null tag means
            // the size was still zero, so fall through and wait for layout.
            if (imageView.getTag(R.id.tag_map_preview_request_key) != null) return
        }

        imageView.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // One-shot, so later relayouts do not start duplicate loads; a listener left
                    // from an older bind is stopped by the token check in requestBinding.
                    view.removeOnLayoutChangeListener(this)
                    requestBinding(
                        imageView = imageView,
                        bindToken = bindToken,
                        specProvider = specProvider,
                        binder = this@MapPreviewBinder,
                        placeholder = placeholder,
                        overlayContainer = overlayContainer,
                    )
                }
            }
        )
    }

    /**
     * Nulls the token so in-flight loads and pending layout listeners for this view are ignored,
     * then restores the empty placeholder state.
     */
    fun clear(imageView: ImageView, placeholder: View?, overlayContainer: ViewGroup? = null) {
        imageView.setTag(R.id.tag_map_preview_bind_token, null)
        imageView.setTag(R.id.tag_map_preview_request_key, null)
        imageView.setImageDrawable(null)
        overlayContainer?.removeAllViews()
        placeholder?.visibility = View.VISIBLE
    }

    /**
     * Passes straight to the renderer; no view or tag is touched.
     */
    fun prefetch(spec: MapPreviewSpec) {
        renderer.prefetch(spec)
    }

    private fun applyResult(
        bindToken: Any,
        requestKey: String,
        imageView: ImageView,
        placeholder: View?,
        overlayContainer: ViewGroup?,
        result: MapPreviewRenderResult,
    ) {
        // Ignore results for a view that has since been rebound or cleared
        if (imageView.getTag(R.id.tag_map_preview_bind_token) !== bindToken ||
            imageView.getTag(R.id.tag_map_preview_request_key) != requestKey
        ) {
            return
        }
        imageView.setImageBitmap(result.bitmap)
        placeholder?.visibility = View.GONE
        // Overlay positions depend on the container's size, so they may have to wait for its
        // layout.
        renderOverlaysWhenReady(bindToken, requestKey, imageView, overlayContainer, result.overlays)
    }

    /**
     * Follows the same now-or-after-layout strategy as bind, but re-checks both tags on every
     * path, because the container can finish layout after the image view has been rebound.
     */
    private fun renderOverlaysWhenReady(
        bindToken: Any,
        requestKey: String,
        imageView: ImageView,
        overlayContainer: ViewGroup?,
        overlays: List<MapPreviewOverlay>,
    ) {
        if (overlayContainer == null) return
        if (overlayContainer.width > 0 && overlayContainer.height > 0) {
            if (imageView.getTag(R.id.tag_map_preview_bind_token) === bindToken &&
                imageView.getTag(R.id.tag_map_preview_request_key) == requestKey
            ) {
                renderOverlays(overlayContainer, overlays)
            }
            return
        }

        // Laid out with no pending layout but zero-sized: render now rather than wait for a change
        // that may never come.
        if (ViewCompat.isLaidOut(overlayContainer) && !overlayContainer.isLayoutRequested) {
            if (imageView.getTag(R.id.tag_map_preview_bind_token) === bindToken &&
                imageView.getTag(R.id.tag_map_preview_request_key) == requestKey
            ) {
                renderOverlays(overlayContainer, overlays)
            }
            return
        }

        overlayContainer.addOnLayoutChangeListener(
            object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    view.removeOnLayoutChangeListener(this)
                    if (imageView.getTag(R.id.tag_map_preview_bind_token) === bindToken &&
                        imageView.getTag(R.id.tag_map_preview_request_key) == requestKey
                    ) {
                        renderOverlays(overlayContainer, overlays)
                    }
                }
            }
        )
    }

    private fun renderOverlays(
        overlayContainer: ViewGroup?,
        overlays: List<MapPreviewOverlay>,
    ) {
        if (overlayContainer == null) return
        // Old overlays are always removed first, so an empty list still clears them and repeated
        // calls do not stack icons.
        overlayContainer.removeAllViews()
        if (overlays.isEmpty()) return

        // Clamping to 1 keeps positions finite for a zero-sized container; everything then lands
        // near the top-left corner.
        val containerWidth = overlayContainer.width.coerceAtLeast(1)
        val containerHeight = overlayContainer.height.coerceAtLeast(1)

        overlays.forEach { overlay ->
            val drawable = AppCompatResources.getDrawable(
                overlayContainer.context,
                overlay.iconRes,
            ) ?: return@forEach

            // A non-positive requested size falls back to the drawable's intrinsic size, which is
            // -1 for drawables without one, hence the clamp.
            val widthPx = if (overlay.widthPx > 0) {
                overlay.widthPx
            } else {
                drawable.intrinsicWidth.coerceAtLeast(1)
            }
            val heightPx = if (overlay.heightPx > 0) {
                overlay.heightPx
            } else {
                drawable.intrinsicHeight.coerceAtLeast(1)
            }
            // Anchor 0.5 centres the icon on the point. For example, a width of 400, centerXRatio
            // 0.5, widthPx 40 and anchorX 0.5 give 200 - 20 = 180.
            val left = (
                containerWidth * overlay.centerXRatio -
                    widthPx * overlay.anchorX
                ).roundToInt()
            // Same rule vertically. For example, a height of 300, centerYRatio 0.5, heightPx 48
            // and anchorY 1.0 give 150 - 48 = 102, so the icon's bottom edge sits on the point.
            val top = (
                containerHeight * overlay.centerYRatio -
                    heightPx * overlay.anchorY
                ).roundToInt()

            val imageView = ImageView(overlayContainer.context).apply {
                setImageDrawable(drawable)
                layoutParams = ViewGroup.MarginLayoutParams(widthPx, heightPx).apply {
                    leftMargin = left
                    topMargin = top
                }
                // Overlays are decorative and must not take touches or focus away from what lies
                // under them.
                isClickable = false
                isFocusable = false
            }
            overlayContainer.addView(imageView)
        }
    }

    private fun requestBinding(
        imageView: ImageView,
        bindToken: Any,
        specProvider: (Int, Int) -> MapPreviewSpec,
        binder: MapPreviewBinder,
        placeholder: View?,
        overlayContainer: ViewGroup?,
    ) {
        // Stops listeners and retries that belong to an older bind or to a view that was cleared.
        if (imageView.getTag(R.id.tag_map_preview_bind_token) !== bindToken) {
            return
        }
        val width = imageView.width
        val height = imageView.height
        // Returns without setting the request key, which bind reads as the signal to wait for
        // layout.
        if (width <= 0 || height <= 0) return
        val spec = specProvider(width, height)
        val requestKey = spec.requestKey
        // The key is set before load, so a callback that runs synchronously inside load still
        // passes the check in applyResult.
        imageView.setTag(R.id.tag_map_preview_request_key, requestKey)
        binder.renderer.load(spec) { result ->
            binder.applyResult(
                bindToken = bindToken,
                requestKey = requestKey,
                imageView = imageView,
                placeholder = placeholder,
                overlayContainer = overlayContainer,
                result = result,
            )
        }
    }
}
