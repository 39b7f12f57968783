/*
 * Service locator for the app's modules: each getter loads its implementation once, on first
 * access, and keeps it.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.mobile.common.services.audio.IAudioPlayerService

/** Hands out the app's services, each loaded on first use from its META-INF/services registration. */
object SPIInstance {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    val instance: SPIInstance get() = this

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first calls still load only once.
     */
    val videoService: IVideoService by lazy { load(IVideoService::class.java) }
    val videoDetailService: IVideoDetailService by lazy { load(IVideoDetailService::class.java) }
    val newsService: INewsService by lazy { load(INewsService::class.java) }
    val shareService: IShareService by lazy { load(IShareService::class.java) }
    val moduleWeixin: IModuleWeixin by lazy { load(IModuleWeixin::class.java) }
    val monitorService: IMonitorService by lazy { load(IMonitorService::class.java) }
    val browserService: IBrowserService by lazy { load(IBrowserService::class.java) }
    val schemeService: ISchemeService by lazy { load(ISchemeService::class.java) }
    /**
     * Unlike the others this one skips load and its missing-service error, so it may be null and
     * callers must check it.
     */
    val audioPlayerService: IAudioPlayerService? by lazy { VocServiceLoader.load(IAudioPlayerService::class.java) }

    /** Opens the app's link [url] as a web page. */
    fun appToM(context: Context?, url: String?) = browserService.open(context, url)

    /**
     * Throws IllegalStateException naming the interface when no implementation is found.
     */
    private fun <T> load(c: Class<T>): T = VocServiceLoader.load(c) ?: error("No ${c.name} in META-INF/services")
}
