/*
 * Turns millisecond timestamps into date strings or relative labels, using the default locale and
 * time zone.
 */
package cn.com.elrotor.mobile.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats times given in milliseconds. */
object DateUtil {
    private const val MINUTE = 60_000L
    private const val HOUR = 60 * MINUTE

    /**
     * Builds a new SimpleDateFormat on each call, so no instance is shared across threads.
     */
    fun formatDate(time: Long, pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** A channel's last update day. */
    fun formatTime(time: Long): String? = formatDate(time, "yyyy-MM-dd")

    /** How long ago, within the last 24 hours; the date and time for anything older. */
    fun getTimeAgoLimit24Hours(time: Long): String {
        // A future time gives a negative gap and falls into the first branch.
        val ago = System.currentTimeMillis() - time
        return when {
            ago < MINUTE -> "刚刚"
            ago < HOUR -> "${ago / MINUTE}分钟前"
            // Whole hours, rounded down: a time 90 minutes ago gives 5,400,000 / 3,600,000 = 1
            // hour.
            ago < 24 * HOUR -> "${ago / HOUR}小时前"
            else -> formatDate(time, "yyyy-MM-dd HH:mm")
        }
    }
}
