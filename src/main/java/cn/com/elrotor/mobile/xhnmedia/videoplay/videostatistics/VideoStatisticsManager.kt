/*
 * onResume stamps the monotonic clock, and report sends the elapsed milliseconds with the page's
 * class name as a video_watch event.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videostatistics

import android.content.Context
import android.os.SystemClock
import cn.com.elrotor.mobile.common.services.SPIInstance

/** Video watching statistics: times a watch from the screen's resume and reports it to the analytics service. */
object VideoStatisticsManager {
    private var resumedAt = 0L

    fun onResume() {
        resumedAt = SystemClock.elapsedRealtime()
    }

    /**
     * Before any onResume the stamp is 0, so ms covers the whole time since boot.
     */
    fun report(context: Context) = SPIInstance.monitorService.onEvent(
        "video_watch",
        mapOf("page" to context.javaClass.simpleName, "ms" to (SystemClock.elapsedRealtime() - resumedAt).toString())
    )
}
