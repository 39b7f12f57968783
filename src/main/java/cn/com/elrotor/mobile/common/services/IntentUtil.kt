/*
 * Static entry point for opening a router from Java.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context

/** Opens the page a news item's router points at, through the news service. */
object IntentUtil {
    /**
     * Throws if no news service is registered, through SPIInstance.
     */
    @JvmStatic
    fun openRouter(context: Context, router: Any) = SPIInstance.newsService.openRouter(context, router)
}
