/*
 * Covers the pure parsing steps of a map share. MapShareUrlResolver gathers links from the shared
 * text, from direct links, and from a fetched page. MapShareFallbackKeywordExtractor picks a place
 * name from the text's lines. MapShareParser takes the text and links out of an Intent and turns
 * them into a MapSharePayload with a provider, a name, an address and WGS-84 coordinates. When no
 * link yields a coordinate, parse gives null.
 */
package com.torvatec.app.bundle.share

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The text that another map app shares: the links it holds and the place name behind them. */
@RunWith(RobolectricTestRunner::class)
class MapShareInputTest {

    @Test
    fun directLinksComeFirstCleanedAndOnce() = runBlocking {
        // The same marker link appears twice. The first copy ends in a full-width full stop, which
        // must be stripped before the copies compare equal.
        val text = "静安大厦(南门) https://uri.amap.com/marker?position=121.45,31.22&name=静安大厦。\n" +
            "打开高德地图查看 https://uri.amap.com/marker?position=121.45,31.22&name=静安大厦"
        // The direct link is padded with a space and followed by "), ". Cleaning trims it down to
        // the URL, and it comes before any link found in the text.
        val urls = MapShareUrlResolver.resolve(text, listOf(" https://api.map.baidu.com/marker?location=31.2,121.4), "))
        // Two results: the direct link first, then one cleaned copy of the text's link.
        assertEquals(
            listOf(
                "https://api.map.baidu.com/marker?location=31.2,121.4",
                "https://uri.amap.com/marker?position=121.45,31.22&name=静安大厦"
            ),
            urls
        )
    }

    @Test
    fun linksInAPageKeepMapTargetsAndDropAssets() {
        // The page mixes a relative link, script and image assets, a JSON-escaped app URI with
        // &amp;, an unrelated site and a javascript: link.
        val html = """<a href="/detail?poishareid=B0FF">x</a>
            <script src="https://webapi.amap.com/maps.js"></script>
            <img src="https://a.amap.com/logo.png">
            <div data-url="amapuri:\/\/route\/plan?dlat=31.2&amp;dlon=121.4"></div>
            <a href="https://www.example.com/help">help</a>
            <a href="javascript:void(0)">no</a>"""
        val found = MapShareUrlResolver.extractUrlsFromHtml(html, "https://surl.amap.com/abc")
        assertEquals(
            listOf("amapuri://route/plan?dlat=31.2&dlon=121.4", "https://surl.amap.com/detail?poishareid=B0FF"),
            found.filter { it.startsWith("amapuri://route") || it.contains("poishareid") }.distinct().sorted()
        )
        // Assets, other hosts and javascript: links are dropped, not just placed after the map
        // links.
        assertEquals(false, found.any { it.endsWith(".js") || it.endsWith(".png") || it.contains("example.com") || it.startsWith("javascript") })
        // Only an exact short host is expanded.
        assertEquals(true, MapShareUrlResolver.shouldExpand("https://surl.amap.com/abc"))
        // A subdomain of the short host is not expanded, so a host match by suffix would fail
        // here.
        assertEquals(false, MapShareUrlResolver.shouldExpand("https://x.surl.amap.com/abc"))
    }

    @Test
    fun keywordIsTheBestPlaceLine() {
        // The lines are an app banner, a bare coordinate, a labelled name with a link, an address
        // and punctuation. Only the labelled line, stripped of its label and link, is expected.
        val text = "分享自腾讯地图\n121.47,31.23\n地点：静安大厦(南门) https://map.qq.com/m/x\n上海市 静安区\n!!!"
        assertEquals("静安大厦(南门)", MapShareFallbackKeywordExtractor.extract(text))
        // Ties go to the earliest line.
        assertEquals("ab", MapShareFallbackKeywordExtractor.extract("ab\ncd"))
        // Null when every line is a link, numbers or punctuation, so a caller can tell there is no
        // name to search.
        assertNull(MapShareFallbackKeywordExtractor.extract("https://surl.amap.com/abc\n31.2 121.4\n。"))
    }

    @Test
    fun extractInputTakesTheSharedTextAndTheViewLink() {
        // extractInput trims the EXTRA_TEXT, which is padded with spaces and a newline, back to
        // this text.
        val text = "静安大厦 https://uri.amap.com/marker?position=121.45,31.22"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "  $text\n")
        assertEquals(MapShareInput(text, emptyList()), MapShareParser.extractInput(send))
        // For ACTION_VIEW the data URI becomes the single direct link and the text is null.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan?dlat=31.22&dlon=121.45"))
        assertEquals(MapShareInput(null, listOf("amapuri://route/plan?dlat=31.22&dlon=121.45")), MapShareParser.extractInput(view))
        // A stream alone is read by the entry activity, so it still counts as input.
        val stream = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.parse("content://x/share.txt"))
        // An EXTRA_STREAM alone yields a non-null input with no text and no links.
        assertEquals(MapShareInput(null, emptyList()), MapShareParser.extractInput(stream))
        // Text that is blank after trimming, with nothing else, gives null.
        assertNull(MapShareParser.extractInput(Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, " ")))
    }

    /**
     * Expected WGS-84 points from the known offsets: GCJ-02 (AMap, Tencent) lies about 0.0019 deg
     * south and 0.0046 deg east of WGS-84 in Shanghai, 0.0014 south and 0.0062 east in Beijing;
     * BD-09 (Baidu) adds about 0.006 north and 0.0065 east on top of GCJ-02.
     */
    @Test
    fun parseFindsThePlaceInEachMapAppsLink() {
        // The text's first line is "静安大厦(南门)", but the expected name has no suffix, so the link's
        // name parameter wins over the text.
        val amapText = "静安大厦(南门)\n上海市静安区 https://uri.amap.com/marker?position=121.45,31.22&name=%E9%9D%99%E5%AE%89%E5%A4%A7%E5%8E%A6"
        val amap = MapShareParser.parse(amapText, emptyList())!!
        // Converting GCJ-02 to WGS-84 with the Shanghai offset gives 31.22 + 0.0019 ≈ 31.2219 and
        // 121.45 − 0.0046 ≈ 121.4454.
        assertPlace(amap, MapProvider.AMAP, "静安大厦", null, 31.22188, 121.44540)
        // rawURL keeps the link as shared, with its name still percent-encoded.
        assertEquals("https://uri.amap.com/marker?position=121.45,31.22&name=%E9%9D%99%E5%AE%89%E5%A4%A7%E5%8E%A6", amap.rawURL)

        val baidu = MapShareParser.parse(
            "分享自百度地图",
            listOf("baidumap://map/marker?location=31.2304,121.4801&title=%E4%BA%BA%E6%B0%91%E5%B9%BF%E5%9C%BA&content=%E9%BB%84%E6%B5%A6%E5%8C%BA")
        )
        // Baidu's link gives location=lat,lon. Removing BD-09 and then GCJ-02 gives 31.2304 −
        // 0.006 + 0.0019 ≈ 31.2263 and 121.4801 − 0.0065 − 0.0046 ≈ 121.4690. The title becomes
        // the name and the content becomes the address.
        assertPlace(baidu!!, MapProvider.BAIDU, "人民广场", "黄浦区", 31.22640, 121.46903)

        // No name in the link: the best line of the text names the place.
        val tencent = MapShareParser.parse(
            "天安门\nhttps://apis.map.qq.com/uri/v1/marker?marker=coord:39.9087,116.3975;addr:%E4%B8%9C%E5%9F%8E%E5%8C%BA&referer=x",
            emptyList()
        )
        // Tencent's coord:lat,lon gives the point, and addr gives the address. The longitude loses
        // the Beijing offset: 116.3975 − 0.0062 ≈ 116.3913.
        assertPlace(tencent!!, MapProvider.TENCENT, "天安门", "东城区", 39.90730, 116.39126)
    }

    @Test
    fun parseGivesNullWithoutACoordinate() {
        // Neither the short link nor the poishareid link carries a coordinate. The text's name
        // alone does not produce a payload.
        assertNull(MapShareParser.parse("静安大厦(南门) https://surl.amap.com/abc", listOf("https://map.qq.com/m/poishareid=123")))
        assertNull(MapShareParser.parse(null, emptyList()))
    }

    /**
     * Coordinates are compared within 1e-4 degrees, since the expected points come from rounded
     * offsets.
     */
    private fun assertPlace(payload: MapSharePayload, provider: MapProvider, name: String?, address: String?, lat: Double, lon: Double) {
        assertEquals(provider, payload.provider)
        assertEquals(name, payload.name)
        assertEquals(address, payload.address)
        assertEquals(lat, payload.latitude, 1e-4)
        assertEquals(lon, payload.longitude, 1e-4)
    }
}
