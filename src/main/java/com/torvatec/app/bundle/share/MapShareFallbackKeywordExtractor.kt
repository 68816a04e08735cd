/*
 * Picks the most likely place name from shared map text. Each line is stripped of label prefixes,
 * links and share boilerplate. Lines that are too short, too long, coordinates only or punctuation
 * only are dropped, and the highest-scoring remaining line is returned, or null if none remain.
 */
package com.torvatec.app.bundle.share

object MapShareFallbackKeywordExtractor {
    private val shareUrlRegex = Regex("(?i)(?:https?|qqmap|amapuri|iosamap|baidumap)://\\S+")
    private val shareNoiseRegex = Regex("(?i)(分享自|from\\s+|复制此链接|点击查看|长按识别|打开腾讯地图|打开高德地图|打开百度地图).*")
    private val labelledPrefixRegex =
        Regex("^\\s*(名称|地点|位置|地址|标题|name|title|address)\\s*[:：=]\\s*", RegexOption.IGNORE_CASE)
    private val coordinateOnlyRegex =
        Regex("^\\s*-?\\d{1,3}(?:\\.\\d+)?\\s*[,| ]\\s*-?\\d{1,3}(?:\\.\\d+)?\\s*$")
    private val punctuationOnlyRegex = Regex("^[\\p{Punct}\\s]+$")
    private val spacesRegex = Regex("\\s+")

    fun extract(rawText: String?): String? {
        val text = rawText?.trim().orEmpty()
        if (text.isEmpty()) return null
        return text
            .lineSequence()
            .map { cleanLine(it) }
            .filter { isCandidate(it) }
            .toList()
            .maxByOrNull { score(it) }
    }

    private fun cleanLine(line: String): String {
        var result = line.trim()
        if (result.isEmpty()) return result
        result = labelledPrefixRegex.replace(result, "")
        // Links become a space rather than nothing so the words around them stay apart. The noise
        // pattern then removes everything from a marker to the end of the line.
        result = shareUrlRegex.replace(result, " ")
        result = shareNoiseRegex.replace(result, "")
        result = spacesRegex.replace(result, " ")
        return result.trim()
    }

    private fun isCandidate(line: String): Boolean {
        if (line.length !in 2..80) return false
        if (coordinateOnlyRegex.matches(line)) return false
        if (punctuationOnlyRegex.matches(line)) return false
        return true
    }

    private fun score(line: String): Int {
        // The score is the line length plus bonuses. For example, 人民广场(东门) scores 8 for its
        // length, plus 12 for the parenthesis, 8 for CJK characters and 6 for 广场, giving 34.
        var total = line.length
        if (line.contains('(') || line.contains('（')) total += 12
        if (line.any { it in '\u4E00'..'\u9FA5' }) total += 8
        if (line.contains("酒店") || line.contains("大厦") || line.contains("广场")) total += 6
        return total
    }
}
