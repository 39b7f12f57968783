/*
 * Invoking it passes the stored context to VideoStatisticsManager.report.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.content.Context

import cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics.VideoStatisticsManager

/**
 * 报告视频统计信息。
 *
 * @param context Context
 */
class VideoDetailViewReportStatistics(
    private val context: Context
) : () -> Unit {

    private fun reportStatistics() {
        // The same context is kept for this object's lifetime and reused on every call.
        VideoStatisticsManager.report(context)
    }

    override fun invoke() {
        reportStatistics()
    }
}
