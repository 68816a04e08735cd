package com.torvatec.app.bundle.share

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
        val text = "静安大厦(南门) https://uri.amap.com/marker?position=121.45,31.22&name=静安大厦。\n" +
            "打开高德地图查看 https://uri.amap.com/marker?position=121.45,31.22&name=静安大厦"
        val urls = MapShareUrlResolver.resolve(text, listOf(" https://api.map.baidu.com/marker?location=31.2,121.4), "))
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
        assertEquals(false, found.any { it.endsWith(".js") || it.endsWith(".png") || it.contains("example.com") || it.startsWith("javascript") })
        // Only an exact short host is expanded.
        assertEquals(true, MapShareUrlResolver.shouldExpand("https://surl.amap.com/abc"))
        assertEquals(false, MapShareUrlResolver.shouldExpand("https://x.surl.amap.com/abc"))
    }

    @Test
    fun keywordIsTheBestPlaceLine() {
        val text = "分享自腾讯地图\n121.47,31.23\n地点：静安大厦(南门) https://map.qq.com/m/x\n上海市 静安区\n!!!"
        assertEquals("静安大厦(南门)", MapShareFallbackKeywordExtractor.extract(text))
        // Ties go to the earliest line.
        assertEquals("ab", MapShareFallbackKeywordExtractor.extract("ab\ncd"))
        assertNull(MapShareFallbackKeywordExtractor.extract("https://surl.amap.com/abc\n31.2 121.4\n。"))
    }
}
