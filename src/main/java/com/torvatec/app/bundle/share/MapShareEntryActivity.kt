/*
 * Receives a location or link shared from another map app, turns it into a pending share record
 * and forwards the user to the vehicle controller or the splash screen. onCreate shows loading
 * text and starts one coroutine. parseSharePayload builds the input from the intent, adds text
 * read from shared URIs on the IO dispatcher, then tries three things in order: parse against
 * resolved URLs, parse against the raw URLs, and fall back to a keyword. The result is written to
 * PendingMapShareStore before the next screen starts. The coroutine scope belongs to this activity
 * and is cancelled in onDestroy.
 */
package com.torvatec.app.bundle.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import com.torvatec.app.bundle.R
import com.torvatec.app.bundle.SplashActivity
import com.torvatec.app.bundle.UserCenter
import com.torvatec.app.bundle.helper.TestUserHelper
import com.torvatec.app.bundle.manager.VehicleManager
import com.torvatec.app.bundle.page.controller.ControllerV2Activity
import com.torvatec.app.bundle.util.showWarning
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 地图分享入口页面。
 * 用法：接收其他地图 App 的分享，解析分享内容并跳转到控车页或启动页。
 */

class MapShareEntryActivity : Activity() {

    /**
     * Main.immediate lets the launched block start without a redispatch when onCreate already runs
     * on the main thread. Cancelling this scope in onDestroy also stops a parse that is still
     * running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_share_entry)

        titleView = findViewById<TextView>(R.id.mapShareTitle)!!
        subtitleView = findViewById<TextView>(R.id.mapShareSubtitle)!!
        showLoadingCopy(
            titleRes = R.string.map_share_loading_title,
            subtitleRes = R.string.map_share_loading_subtitle
        )

        // Parsing, storing, routing and finishing all happen inside this coroutine, so the
        // activity stays on screen until parsing finishes or fails.
        scope.launch {
            val parsed = parseSharePayload()

            // A null result means no coordinates were parsed and no non-blank keyword was found.
            if (parsed == null) {
                showWarning("未识别到可发送的地图目标")
                finish()
                return@launch
            }
            // A null payload only comes from the keyword branch of parseSharePayload, and that
            // keyword is never blank, so orEmpty is there only to satisfy the type.
            parsed.payload?.let {
                PendingMapShareStore.save(it)
            } ?: PendingMapShareStore.saveFallback(
                keyword = parsed.fallbackKeyword.orEmpty(),
                provider = parsed.fallbackProvider,
                rawText = parsed.fallbackRawText
            )

            // Only a logged-in user with a selected vehicle, or a test user, goes straight to the
            // controller. Everyone else goes through the splash screen.
            val nextIntent = if (UserCenter.isLogin() && hasSelectedVehicle()) {
                Intent(this@MapShareEntryActivity, ControllerV2Activity::class.java)
            } else {
                Intent(this@MapShareEntryActivity, SplashActivity::class.java)
            }
            // With CLEAR_TOP, an instance of the target already in the task has the activities
            // above it cleared instead of being stacked again.
            nextIntent.addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            showLoadingCopy(
                titleRes = R.string.map_share_loading_routing_title,
                subtitleRes = R.string.map_share_loading_routing_subtitle
            )
            startActivity(nextIntent)
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    /**
     * Returns either a parsed payload or the keyword fallback, trying the sources in the order
     * shown below.
     */
    private suspend fun parseSharePayload(): ParseOutcome? {
        val input = MapShareParser.extractInput(intent) ?: return null
        // Stream reading goes through the content resolver, so it runs off the main thread.
        val enrichedInput = withContext(Dispatchers.IO) { enrichInputFromStreams(input) }
        logIncomingInput(enrichedInput)

        val resolvedUrls = MapShareUrlResolver.resolve(
            rawText = enrichedInput.rawText,
            extraUrls = enrichedInput.extraUrls
        )
        log("resolvedUrls size=${resolvedUrls.size} urls=${resolvedUrls.joinToString(limit = 6, truncated = "...")}")

        val resolvedPayload = MapShareParser.parse(
            rawText = enrichedInput.rawText,
            urls = resolvedUrls
        )
        if (resolvedPayload != null) {
            log("parse success from resolved provider=${resolvedPayload.provider.rawValue} lat=${resolvedPayload.latitude} lon=${resolvedPayload.longitude}")
            return ParseOutcome(payload = resolvedPayload)
        }

        // Second attempt uses only the URLs taken directly from the share, for cases where URL
        // resolution produced nothing usable.
        val rawPayload = MapShareParser.parse(
            rawText = enrichedInput.rawText,
            urls = enrichedInput.extraUrls
        )
        if (rawPayload != null) {
            log("parse success from raw provider=${rawPayload.provider.rawValue} lat=${rawPayload.latitude} lon=${rawPayload.longitude}")
            return ParseOutcome(payload = rawPayload)
        }

        val fallbackKeyword = MapShareFallbackKeywordExtractor.extract(enrichedInput.rawText)
        if (!fallbackKeyword.isNullOrBlank()) {
            // The provider is taken from resolved URLs first, then raw URLs, then the text.
            val provider = detectProvider(
                rawText = enrichedInput.rawText,
                urls = resolvedUrls + enrichedInput.extraUrls
            )
            log("parse failed from both resolved and raw, fallback keyword=$fallbackKeyword provider=${provider.rawValue}")
            return ParseOutcome(
                fallbackKeyword = fallbackKeyword,
                fallbackProvider = provider,
                fallbackRawText = enrichedInput.rawText
            )
        }

        log("parse failed from both resolved and raw, fallback keyword missing")
        return null
    }

    /**
     * Holds either payload, or the three fallback fields, as set by parseSharePayload.
     */
    private data class ParseOutcome(
        val payload: MapSharePayload? = null,
        val fallbackKeyword: String? = null,
        val fallbackProvider: MapProvider = MapProvider.UNKNOWN,
        val fallbackRawText: String? = null
    )

    private fun enrichInputFromStreams(input: MapShareInput): MapShareInput {
        /**
         * Linked sets keep insertion order and drop duplicates, so text seen both as extra text
         * and inside a shared file is kept once.
         */
        val mergedText = linkedSetOf<String>()
        if (!input.rawText.isNullOrBlank()) {
            mergedText.add(input.rawText)
        }
        val mergedUrls = linkedSetOf<String>()
        mergedUrls.addAll(input.extraUrls.filter { it.isNotBlank() })

        val streamUris = collectUriFromExtraStream()
        streamUris.forEach { uri -> consumeSharedUri(uri, mergedText, mergedUrls) }

        /**
         * Clip data can repeat the EXTRA_STREAM URIs. Duplicate text and URL strings collapse in
         * the sets.
         */
        intent?.clipData?.let { clip ->
            for (idx in 0 until clip.itemCount) {
                val uri = clip.getItemAt(idx).uri ?: continue
                consumeSharedUri(uri, mergedText, mergedUrls)
            }
        }

        /**
         * Parts are joined with newlines, and blank output becomes null so later code sees "no
         * text".
         */
        return MapShareInput(
            rawText = mergedText.joinToString(separator = "\n").trim().ifBlank { null },
            extraUrls = mergedUrls.toList()
        )
    }

    /**
     * The single and list forms share one key, and each read is wrapped separately so a failure in
     * one does not skip the other.
     */
    @Suppress("DEPRECATION")
    private fun collectUriFromExtraStream(): List<Uri> {
        val out = linkedSetOf<Uri>()
        runCatching {
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)?.let { out.add(it) }
        }
        runCatching {
            intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.forEach { out.add(it) }
        }
        return out.toList()
    }

    private fun consumeSharedUri(
        uri: Uri,
        textParts: MutableSet<String>,
        urls: MutableSet<String>
    ) {
        // The URI string itself counts as a URL when it uses a web or map-app scheme.
        val direct = uri.toString()
        if (direct.startsWith("http://", ignoreCase = true) ||
            direct.startsWith("https://", ignoreCase = true) ||
            direct.startsWith("qqmap://", ignoreCase = true) ||
            direct.startsWith("amapuri://", ignoreCase = true) ||
            direct.startsWith("iosamap://", ignoreCase = true) ||
            direct.startsWith("baidumap://", ignoreCase = true)
        ) {
            urls += direct
        }

        // An unknown (blank) MIME type is still read. Only a known non-text type is skipped.
        val mime = runCatching { contentResolver.getType(uri) }.getOrNull().orEmpty()
        if (mime.isNotBlank() && !mime.startsWith("text/")) {
            return
        }
        // Reads at most 64 KiB, and read errors are treated as empty text.
        val text = runCatching { readSharedText(uri, 65_536) }.getOrNull()?.trim().orEmpty()
        if (text.isBlank()) {
            return
        }
        textParts += text
        // URLs embedded in the file's text are added alongside the text.
        MapShareUrlResolver.extractUrls(text).forEach { urls += it }
        log("consume uri=$uri mime=$mime textPreview=${preview(text)}")
    }

    /**
     * Diagnostic only: dumps intent fields, extras and clip items without changing the input.
     */
    @Suppress("DEPRECATION")
    private fun logIncomingInput(input: MapShareInput) {
        val extras = intent?.extras
        val keys = extras?.keySet()?.joinToString() ?: ""
        val extraValuesText = extras?.keySet()
            ?.map { key -> "$key=${safeExtraValue(extras.get(key))}" }
            ?.joinToString() ?: ""
        val clipCount = intent?.clipData?.itemCount ?: 0

        log("intent action=${intent?.action} type=${intent?.type} data=${intent?.dataString} clipCount=$clipCount extras=[$keys]")
        log("intentUri=${intent?.toUri(Intent.URI_INTENT_SCHEME)}")
        log("extrasDetail=[$extraValuesText]")
        logClipDetails()
        log("input rawTextPreview=${preview(input.rawText.orEmpty())}")
        log("input urls size=${input.extraUrls.size} urls=${input.extraUrls.joinToString(limit = 6, truncated = "...")}")
    }

    private fun logClipDetails() {
        val clip = intent?.clipData ?: return
        for (idx in 0 until clip.itemCount) {
            val item = clip.getItemAt(idx)
            val nestedIntentUri = item.intent?.toUri(Intent.URI_INTENT_SCHEME)
            val cliptext = item.text?.toString().orEmpty()
            val htmltext = item.htmlText.orEmpty()
            log("clip[$idx] text=${preview(cliptext)} html=${preview(htmltext)} uri=${item.uri} nestedIntent=$nestedIntentUri")
        }
    }

    /**
     * Keeps log lines short: text goes through preview, and lists show at most six elements before
     * "...".
     */
    private fun safeExtraValue(value: Any?): String {
        if (value == null) return "<null>"
        return when (value) {
            is CharSequence -> preview(value.toString())
            is Uri -> value.toString()
            is ArrayList<*> -> value.joinToString(prefix = "[", postfix = "]", limit = 6, truncated = "...") { element ->
                when (element) {
                    is CharSequence -> preview(element.toString())
                    else -> element?.toString().orEmpty()
                }
            }
            else -> preview(value.toString())
        }
    }

    /**
     * Escapes newlines so each entry stays on one log line. A 350-character text becomes its first
     * 300 characters plus "...".
     */
    private fun preview(text: String): String {
        val compact = text.replace("\n", "\\n")
        return if (compact.length > 300) compact.take(300) + "..." else compact
    }

    /**
     * The first URL whose provider is known wins. The text is checked only when no URL matches.
     */
    private fun detectProvider(rawText: String?, urls: List<String>): MapProvider {
        urls.forEach { url ->
            val provider = MapProvider.detect(url)
            if (provider != MapProvider.UNKNOWN) return provider
        }
        return MapProvider.detect(rawText)
    }

    private fun hasSelectedVehicle(): Boolean {
        // A stored non-empty model under this key counts as a selected vehicle.
        val selectedModel = VehicleManager.sp.getString("__select_model")
        return !selectedModel.isNullOrEmpty() || TestUserHelper.isTestUser()
    }

    private fun showLoadingCopy(@StringRes titleRes: Int, @StringRes subtitleRes: Int) {
        titleView.setText(titleRes)
        subtitleView.setText(subtitleRes)
    }

    /**
     * Returns null when the stream cannot be opened or yields no bytes.
     */
    private fun readSharedText(uri: Uri, maxBytes: Int): String? {
        val input = contentResolver.openInputStream(uri) ?: return null
        input.use {
            val out = ByteArrayOutputStream()
            val buff = ByteArray(4096)
            var total = 0
            // With maxBytes 65536 and 4096-byte chunks, the loop stops after 16 full chunks
            // because allowed becomes 0. If total is 65000 and a 4096-byte read arrives, only 536
            // bytes are kept.
            while (true) {
                val len = input.read(buff)
                // A read of -1 at end of stream, or 0, ends the loop.
                if (len <= 0) break
                val allowed = kotlin.math.min(len, maxBytes - total)
                if (allowed <= 0) break
                out.write(buff, 0, allowed)
                total += allowed
            }
            if (out.size() == 0) return null
            return out.toString(Charsets.UTF_8.name())
        }
    }

    private fun log(message: String) {
    }

    private val LOG_TAG = "MapShareDebug"
}
