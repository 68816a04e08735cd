/*
 * Gathers map-related links from shared text and a list of extra URLs, and expands known
 * short-link hosts into the map URLs they lead to. resolve runs on the IO dispatcher and keeps
 * every direct URL first, then adds expansion results, deduplicated in insertion order. For each
 * short host, expand first follows redirects by hand to record every Location header, then fetches
 * the page with automatic redirects and searches any HTML body for more links. Every candidate
 * passes through normalizeCandidateUrl and shouldKeepCandidate. The object holds only constants
 * and precompiled regexes, so calls share no mutable state.
 */
package com.torvatec.app.bundle.share

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.text.Charsets
import kotlin.text.Regex
import kotlin.text.RegexOption

object MapShareUrlResolver {
    private const val mobileUserAgent = "Mozilla/5.0 (Linux; Android 13; Pixel 6) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0.0.0 Mobile Safari/537.36"
    private const val maxRedirectHops = 5
    /**
     * 200 KiB, which is 204,800 bytes; readBody stops copying once this many bytes are stored.
     */
    private const val maxBodyBytes = 200 * 1024
    private const val connectTimeoutMs = 5_000
    private const val readTimeoutMs = 5_000
    /**
     * shouldExpand compares hosts for exact equality, so a subdomain not listed here is not
     * expanded.
     */
    private val shortHosts = setOf("surl.amap.com", "m.amap.com", "j.map.baidu.com", "map.baidu.com", "map.qq.com", "map.wap.qq.com", "apis.map.qq.com", "share.map.qq.com")
    private val mapHostKeywords = listOf("amap", "autonavi", "baidu", "qqmap", "map.qq", "tencent")
    /**
     * These are matched as substrings of the lowercased URL, and any hit keeps the URL whatever
     * its scheme or host. Short entries also match inside longer names; for example, "step="
     * contains "p=".
     */
    private val mapSignalKeywords = listOf(
        "qt=inf", "poishareid", "tocoord", "location=", "lat=", "lon=", "lng=", "dlat=", "dlon=", "point=", "point%3d", "geo=",
        "navi_x", "navi_y", "nb_x", "nb_y", "uid=", "marker=", "destination=", "p="
    )
    /**
     * Checked against the extension of the last path segment, and only for candidates found in
     * HTML.
     */
    private val blockedExtensions = setOf("js", "css", "png", "jpg", "jpeg", "gif", "svg", "ico", "webp", "woff", "woff2", "ttf", "eot", "map")
    /**
     * Matching stops at whitespace, quotes and angle brackets, so trailing ")" or "." stay in the
     * match; cleanUrl strips them later.
     */
    private val rawUrlRegex = Regex("((?:https?|amapuri|iosamap|baidumap|qqmap)://[^\\s\"'<>]+)", RegexOption.IGNORE_CASE)
    /**
     * These schemes are also covered by rawUrlRegex, so matches overlap; the result set removes
     * the duplicates.
     */
    private val customSchemeRegex = Regex("((?:amapuri|iosamap|baidumap|qqmap)://[^\"'<>\\s]+)", RegexOption.IGNORE_CASE)
    /**
     * Group 1 is the attribute value. It may be relative and is resolved against baseUrl later.
     */
    private val htmlHrefRegex = Regex("(?:href|data-href)\\s*=\\s*[\"']([^\"']+)[\"']", RegexOption.IGNORE_CASE)

    suspend fun resolve(rawText: String?, extraUrls: List<String>): List<String> = withContext(Dispatchers.IO) {
        val direct = LinkedHashSet<String>()
        // Extra URLs are added before URLs found in the text, so they come first in the result.
        extraUrls.map(::cleanUrl).filter { it.isNotBlank() }.forEach { direct += it }
        extractUrls(rawText).forEach { direct += it }

        val resolved = LinkedHashSet<String>()
        // Direct URLs stay in the output even when they are not map-related; no keep filter is
        // applied to them.
        direct.forEach { resolved += it }
        // Short links are expanded one after another, and each makes blocking network calls.
        direct.forEach { url ->
            if (shouldExpand(url)) {
                expand(url).forEach { resolved += it }
            }
        }
        resolved.toList()
    }

    internal fun extractUrls(rawText: String?): List<String> {
        if (rawText.isNullOrBlank()) {
            return emptyList()
        }
        // Unlike the HTML path, these URLs are not filtered by shouldKeepCandidate.
        return rawUrlRegex.findAll(rawText)
            .map { cleanUrl(it.value) }
            .filter { it.isNotBlank() }
            .distinct()
            .toList()
    }

    internal fun extractUrlsFromHtml(html: String, baseUrl: String?): List<String> {
        val result = LinkedHashSet<String>()
        // Text variants: the HTML as it is, with JSON-escaped "\/" turned into "/", and up to
        // three rounds of percent-decoding.
        val candidateValues = LinkedHashSet<String>().apply {
            add(html)
            add(html.replace("\\/", "/"))
            decodeCandidates(html).forEach { add(it) }
        }

        candidateValues.forEach { candidate ->
            rawUrlRegex.findAll(candidate).forEach { match ->
                normalizeCandidateUrl(match.value, baseUrl)?.takeIf { shouldKeepCandidate(it, fromHtml = true) }?.let { result += it }
            }
            customSchemeRegex.findAll(candidate).forEach { match ->
                normalizeCandidateUrl(match.value, baseUrl)?.takeIf { shouldKeepCandidate(it, fromHtml = true) }?.let { result += it }
            }
            htmlHrefRegex.findAll(candidate).forEach { match ->
                val raw = match.groupValues.getOrNull(1).orEmpty()
                normalizeCandidateUrl(raw, baseUrl)?.takeIf { shouldKeepCandidate(it, fromHtml = true) }?.let { result += it }
            }
        }
        return result.toList()
    }

    internal fun normalizeCandidateUrl(raw: String, baseUrl: String?): String? {
        val cleaned = cleanUrl(decodeHtmlEntities(raw).trim())
        if (cleaned.isBlank()) {
            return null
        }
        val lower = cleaned.lowercase()
        if (lower.startsWith("javascript:")) {
            return null
        }
        val absolute = when {
            cleaned.startsWith("//") -> {
                val scheme = runCatching { URL(baseUrl ?: "https://placeholder").protocol }.getOrNull() ?: "https"
                "$scheme:$cleaned"
            }
            else -> cleaned
        }
        // A malformed base leaves uri null, so relative values are returned unresolved.
        val uri = runCatching { baseUrl?.let(URI::create) }.getOrNull()
        val resolved = runCatching {
            val parsed = runCatching { URI(absolute) }.getOrNull()
            if (parsed == null || parsed.scheme.isNullOrBlank()) {
                uri?.resolve(absolute)?.toString() ?: absolute
            } else {
                absolute
            }
        }.getOrElse { absolute }
        return cleanUrl(resolved).takeIf { it.isNotBlank() }
    }

    internal fun shouldKeepCandidate(urlString: String, fromHtml: Boolean): Boolean {
        val lower = urlString.lowercase()
        // Map-app schemes are accepted before any parsing or host check.
        if (lower.startsWith("amapuri://") || lower.startsWith("iosamap://") || lower.startsWith("baidumap://") || lower.startsWith("qqmap://")) {
            return true
        }
        if (mapSignalKeywords.any(lower::contains)) {
            return true
        }
        val uri = runCatching { URI(urlString) }.getOrNull() ?: return false
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "http" && scheme != "https") {
            return false
        }
        val host = uri.host?.lowercase().orEmpty()
        // && binds tighter than ||, so a host passes if it has a keyword, or if it ends in
        // ".qq.com" and contains "map".
        val looksLikeMapDomain = mapHostKeywords.any(host::contains) || host.endsWith(".qq.com") && host.contains("map")
        if (!looksLikeMapDomain) {
            return false
        }
        // Redirect targets and final URLs skip the static-asset filter; only HTML matches go
        // through it.
        if (!fromHtml) {
            return true
        }
        return !isStaticAssetPath(uri.path.orEmpty())
    }

    internal fun shouldExpand(urlString: String): Boolean {
        // A relative URL, a custom scheme or an unparseable string has no host, so it returns
        // false.
        val host = runCatching { URI(urlString).host?.lowercase() }.getOrNull() ?: return false
        return shortHosts.contains(host)
    }

    internal fun expand(urlString: String): List<String> {
        val initialUrl = runCatching { URL(urlString) }.getOrNull() ?: return emptyList()
        val discovered = LinkedHashSet<String>()

        // Redirect hops are recorded before the fetched final URL and HTML links, which sets the
        // output order.
        captureRedirectLocations(initialUrl).forEach { location ->
            normalizeCandidateUrl(location, initialUrl.toString())?.takeIf { shouldKeepCandidate(it, fromHtml = false) }?.let { discovered += it }
        }
        // fetchUrl requests the short link again from the start, so each expansion sends at least
        // two requests to the first host.
        fetchUrl(initialUrl)?.let { fetched ->
            normalizeCandidateUrl(fetched.finalUrl, initialUrl.toString())?.takeIf { shouldKeepCandidate(it, fromHtml = false) }?.let { discovered += it }
            fetched.body?.takeIf { it.isNotBlank() }?.let { body ->
                extractUrlsFromHtml(body, fetched.finalUrl).forEach { discovered += it }
            }
        }
        return discovered.toList()
    }

    // Follows redirects by hand so every intermediate Location header is recorded.
    private fun captureRedirectLocations(initialUrl: URL): List<String> {
        val discovered = LinkedHashSet<String>()
        var currentUrl = initialUrl
        repeat(maxRedirectHops) {
            // At most maxRedirectHops requests are made. The loop also ends early at the first
            // response with no Location header.
            val connection = runCatching { openConnection(currentUrl) }.getOrElse { return discovered.toList() }
            try {
                connection.instanceFollowRedirects = false
                connection.requestMethod = "GET"
                connection.connectTimeout = connectTimeoutMs
                connection.readTimeout = readTimeoutMs
                connection.setRequestProperty("User-Agent", mobileUserAgent)
                connection.connect()
                val location = connection.getHeaderField("Location")?.trim().orEmpty()
                if (location.isBlank()) {
                    return discovered.toList()
                }
                // The Location value is resolved against the hop that returned it.
                val normalized = normalizeCandidateUrl(location, currentUrl.toString()) ?: return discovered.toList()
                discovered += normalized
                currentUrl = URL(currentUrl, location)
            } catch (_: Exception) {
                return discovered.toList()
            } finally {
                connection.disconnect()
            }
        }
        return discovered.toList()
    }

    private fun fetchUrl(url: URL): FetchResult? {
        // openConnection is called before the try, so an exception it throws reaches the caller
        // instead of producing null.
        val connection = openConnection(url)
        return try {
            connection.instanceFollowRedirects = true
            connection.requestMethod = "GET"
            connection.connectTimeout = 8_000
            connection.readTimeout = 8_000
            connection.setRequestProperty("User-Agent", mobileUserAgent)
            connection.setRequestProperty("Accept-Language", "zh-CN,zh;q=0.9")
            connection.connect()
            val contentType = connection.contentType.orEmpty().lowercase()
            // For other content types the body is null, but the final URL is still reported.
            val body = if (contentType.contains("text/html") || contentType.contains("application/xhtml+xml")) {
                readBody(connection)
            } else {
                null
            }
            // After redirects are followed, connection.url holds the last URL reached, not the one
            // requested.
            FetchResult(finalUrl = connection.url.toString(), body = body)
        } catch (_: Exception) {
            null
        } finally {
            connection.disconnect()
        }
    }

    // Reads at most maxBodyBytes of the response as UTF-8.
    private fun readBody(connection: HttpURLConnection): String? {
        val input = runCatching { connection.inputStream }.getOrNull() ?: return null
        return BufferedInputStream(input).use { stream ->
            val buffer = ByteArray(4 * 1024)
            val output = ByteArrayOutputStream()
            var totalRead = 0
            while (true) {
                val read = stream.read(buffer)
                if (read <= 0) {
                    break
                }
                // This caps the last write. For example, with 204,000 bytes stored and 4,096 read,
                // only 800 are written, and the next pass breaks with a chunk of 0, leaving the
                // rest of the stream unread.
                val chunk = minOf(read, maxBodyBytes - totalRead)
                if (chunk <= 0) {
                    break
                }
                output.write(buffer, 0, chunk)
                totalRead += chunk
            }
            if (output.size() == 0) {
                null
            } else {
                // The body is always decoded as UTF-8, whatever charset the response declares.
                String(output.toByteArray(), StandardCharsets.UTF_8)
            }
        }
    }

    /**
     * The cast throws ClassCastException for URLs that are not HTTP, such as file: URLs.
     */
    private fun openConnection(url: URL): HttpURLConnection = (url.openConnection() as HttpURLConnection).apply {
        doInput = true
        useCaches = false
    }

    private fun isStaticAssetPath(path: String): Boolean {
        // "/static/app.js" gives "js", which is blocked. A path ending in "/" gives an empty
        // filename, so it is not a static asset.
        val filename = path.substringAfterLast('/', "")
        if (!filename.contains('.')) {
            return false
        }
        val extension = filename.substringAfterLast('.').lowercase()
        return blockedExtensions.contains(extension)
    }

    private fun decodeHtmlEntities(value: String): String = value
        .replace("&amp;", "&")
        .replace("&quot;", "\"")
        .replace("&#39;", "'")
        .replace("&lt;", "<")
        .replace("&gt;", ">")

    private fun decodeCandidates(raw: String): List<String> {
        val results = LinkedHashSet<String>()
        // Only "&amp;" is decoded here; normalizeCandidateUrl decodes the other entities for each
        // match.
        var current = raw.replace("&amp;", "&")
        results += current
        // Each round calls decodeValue, which itself decodes up to three times. The loop stops as
        // soon as a round changes nothing.
        repeat(3) {
            val decoded = decodeValue(current)
            if (decoded == current) {
                return results.toList()
            }
            results += decoded
            current = decoded
        }
        return results.toList()
    }

    private fun decodeValue(value: String): String {
        // "+" becomes a space first. If decoding fails, for example on a "%" not followed by hex
        // digits, the last successfully decoded value is returned.
        var current = value.replace("+", " ")
        repeat(3) {
            val decoded = runCatching { URLDecoder.decode(current, Charsets.UTF_8.name()) }.getOrElse { return current }
            if (decoded == current) {
                return current
            }
            current = decoded
        }
        return current
    }

    internal fun cleanUrl(url: String): String = url.trim().trimEnd(')', '）', '.', ',', ';', '，', '。', '"', '\'')

    private data class FetchResult(
        val finalUrl: String,
        val body: String?
    )
}
