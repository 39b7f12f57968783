/*
 * Caches feed videos ahead of playback. The feed registers each page's url, asks for a neighbour's
 * download when idle and cancels the downloads when dragged, and playback asks getPlayUrl for the
 * local copy. Each download goes to a .part file that is renamed when complete, so the cache name
 * only ever holds whole files.
 */
package cn.com.elrotor.mobile.videoplayer.util.cache

import android.content.Context
import android.util.SparseArray
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads the feed's next video into the cache while the feed is idle, so that it plays from
 * there; the download stops while the feed is dragged.
 */
class PreloadManager private constructor(context: Context) {
    private val dir = File(context.cacheDir, "video-preload").apply { mkdirs() }
    /**
     * Maps page position to url; a later call for the same position replaces the earlier url.
     */
    private val urls = SparseArray<String>()
    /**
     * Urls with a download in flight; concurrent because the OkHttp callbacks remove entries from
     * their own threads.
     */
    private val running = ConcurrentHashMap<String, Call>()
    private val client = OkHttpClient()

    /** Marks the video at [url] as the feed's page [position]. */
    fun addPreloadTask(url: String?, position: Int) = urls.put(position, url)

    /** Downloads the video after [position], or before it when [isReverse], unless it is cached. */
    fun resumePreload(position: Int, isReverse: Boolean) {
        // Position 3 preloads page 4, or page 2 when isReverse; a neighbour with no url stops
        // here.
        val url = urls[if (isReverse) position - 1 else position + 1] ?: return
        // Skips a url already cached or in flight, so repeated calls start one download.
        if (cached(url).exists() || running.containsKey(url)) return
        val call = client.newCall(Request.Builder().url(url).build())
        running[url] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                running.remove(url)
            }

            override fun onResponse(call: Call, response: Response) {
                val part = File(dir, "${url.hashCode()}.part")
                runCatching { response.use { if (it.isSuccessful) part.outputStream().use { out -> it.body!!.byteStream().copyTo(out) } } }
                    .onSuccess { part.renameTo(cached(url)) }.onFailure { part.delete() }
                running.remove(url)
            }
        })
    }

    /** Stops the downloads that run. */
    fun pausePreload(position: Int, isReverse: Boolean) {
        // Each cancelled call ends in a callback that removes its url; until then resumePreload
        // still treats it as running.
        running.values.forEach { it.cancel() }
    }

    /** Where to play [url] from: its cached copy when there is one. */
    fun getPlayUrl(url: String?): String? = url?.let { cached(it) }?.takeIf { it.exists() }?.path ?: url

    /**
     * Names the file by the url's hash, so the same url always maps to the same file.
     */
    private fun cached(url: String) = File(dir, url.hashCode().toString())

    companion object {
        // Set on the first getInstance call, which needs a context; later calls ignore theirs and
        // reuse the application context kept then.
        private var instance: PreloadManager? = null

        @JvmStatic
        fun getInstance(context: Context?): PreloadManager = instance ?: PreloadManager(context!!.applicationContext).also { instance = it }
    }
}
