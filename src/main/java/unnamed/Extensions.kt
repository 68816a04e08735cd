/*
 * Number and date formatting helpers. Each formatter falls back to the value's own toString() when
 * the pattern throws, and the UTC parser returns null instead of throwing.
 */
package unnamed

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Infix, so it can be written as value formatString pattern. A new DecimalFormat is built on every
 * call.
 */
infix fun Double.formatString(pattern: String): String {
    return try {
        DecimalFormat(pattern).format(this)
    } catch (e: Exception) {
        this.toString()
    }
}

@JvmName("formatStringOf")
fun formatString(value: Double, pattern: String): String = value.formatString(pattern)

fun Float.formatString(pattern: String): String {
    return try {
        DecimalFormat(pattern).format(this)
    } catch (e: Exception) {
        this.toString()
    }
}

/**
 * The default Chinese locale decides month and weekday names for text patterns.
 */
fun Date.format(pattern: String, locale: Locale = Locale.CHINESE): String {
    return try {
        SimpleDateFormat(pattern, locale).format(this)
    } catch (e: Exception) {
        this.toString()
    }
}

fun Long.toDate(): Date {
    return Date(this)
}

/**
 * Only text with milliseconds and a literal trailing Z parses, read as UTC. Anything else yields
 * null.
 */
fun String.UTCtoDate(): Date? {
    var date: Date? = null
    try {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        date = sdf.parse(this)
    } catch (e: Exception) {
    }
    return date
}
