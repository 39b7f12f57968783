/*
 * Keeps the server configuration in a process-wide object. appConfig starts null, and
 * bannerAutoPlay is exposed as read-only Compose State holding 0, which its readers observe for
 * changes.
 */
package cn.com.elrotor.mobile.common.basicdata.appconfig

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf

/** The app's settings from the server. */
class AppConfig {
    /** Seconds each banner page shows before the next. */
    var lbo_time: Int? = null
}

/** The server settings in force: banners auto-play while [bannerAutoPlay] is 0 or more; nothing in this program loads [appConfig], so banners keep their default interval. */
object AppConfigInstance {
    val bannerAutoPlay: State<Int> = mutableIntStateOf(0)
    var appConfig: AppConfig? = null
}
