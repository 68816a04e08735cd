package com.torvatec.app.bundle.map.preview

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.huawei.hms.maps.model.LatLng
import com.torvatec.app.bundle.util.ContextHolder
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A trip's map preview as the list screens ask for it: drawn once off-screen, then cached. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapPreviewRendererTest {
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java)
    private lateinit var root: ViewGroup
    private lateinit var renderer: MapPreviewRenderer

    @Before
    fun setUp() {
        ContextHolder.context = RuntimeEnvironment.getApplication()
        val activity = controller.setup().get()
        root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        renderer = MapPreviewRenderer(activity, root, activity.lifecycle)
    }

    private fun tripSpec(key: String): MapPreviewSpec {
        val start = LatLng(31.20, 121.40)
        val end = LatLng(31.25, 121.50)
        return MapPreviewSpec(
            contentKey = key,
            widthPx = 400,
            heightPx = 200,
            camera = MapPreviewCamera.Bounds(listOf(start, end), paddingPx = 40),
            markers = listOf(
                MapPreviewMarker(start, android.R.drawable.star_on, 32, 32, 0.5f, 0.95f),
                MapPreviewMarker(end, android.R.drawable.star_off, 32, 32)
            )
        )
    }

    @Test
    fun rendersBoundsWithMarkerOverlaysThenLoadsFromTheCache() {
        val spec = tripSpec("trip_1")
        val results = mutableListOf<MapPreviewRenderResult>()
        renderer.load(spec) { results += it }
        shadowOf(Looper.getMainLooper()).idle()

        val result = results.single()
        assertEquals(400, result.bitmap.width)
        assertEquals(200, result.bitmap.height)
        // The plain map has no markers drawn in: one opaque colour from corner to centre.
        val background = result.bitmap.getPixel(0, 0)
        assertEquals(0xFF, background ushr 24)
        assertEquals(background, result.bitmap.getPixel(200, 100))
        assertEquals(background, result.bitmap.getPixel(399, 199))
        // The box fits the height less 40 px padding: south-west at y 160, north-east at y 40,
        // centred across (Web Mercator widths at 31.2 N).
        val (startIcon, endIcon) = result.overlays
        assertEquals(0.2435f, startIcon.centerXRatio, 0.005f)
        assertEquals(0.8f, startIcon.centerYRatio, 0.005f)
        assertEquals(0.7565f, endIcon.centerXRatio, 0.005f)
        assertEquals(0.2f, endIcon.centerYRatio, 0.005f)
        assertEquals(MapPreviewOverlay(android.R.drawable.star_on, startIcon.centerXRatio, startIcon.centerYRatio, 32, 32, 0.5f, 0.95f), startIcon)
        assertEquals(1f, endIcon.anchorY)
        assertEquals(0, root.childCount)
        // The image and the overlays are on disk too.
        val files = File(RuntimeEnvironment.getApplication().noBackupFilesDir, "map_preview").list().orEmpty()
        assertEquals(listOf("json", "png"), files.map { it.substringAfterLast('.') }.sorted())

        // The same spec again comes at once from the cache, with no map view drawn.
        renderer.load(spec) { results += it }
        assertEquals(2, results.size)
        assertSame(result.bitmap, results[1].bitmap)
        assertEquals(result.overlays, results[1].overlays)
    }

    @Test
    fun waitsWhilePausedAndStopsWhenDestroyed() {
        val results = mutableListOf<MapPreviewRenderResult>()
        renderer.setPaused(true)
        renderer.load(tripSpec("trip_2")) { results += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(results.isEmpty())
        renderer.paused = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)

        // Destroyed while a map view is drawing: no result, and the view is gone.
        renderer.load(tripSpec("trip_3")) { results += it }
        assertEquals(1, root.childCount)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, results.size)
        assertEquals(0, root.childCount)
    }
}
