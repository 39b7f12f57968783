/*
 * Keeps a single VideoView for the short-video feed and moves it between page containers. play
 * reuses the view, releases its old playback, detaches it from its previous parent, attaches it to
 * the new page and starts the preload manager's url. pause and release act on whatever view
 * exists, and release drops it so that the next play builds a new one.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay

import android.view.ViewGroup
import cn.com.elrotor.mobile.videoplayer.util.cache.PreloadManager
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter
import xyz.doikki.videoplayer.player.VideoView

/** The short-video feed's one player: a DKPlayer view that moves into the page that plays. */
class BenVideoPlayer private constructor() {
    private var videoView: VideoView? = null

    /** Plays [video] in the page of [holder]. */
    fun play(holder: BenTiktok2Adapter.ViewHolder, video: VideoViewModel) {
        val view = videoView ?: VideoView(holder.playerContainer.context).also { videoView = it }
        // The view must be detached first, because Android throws when adding a view that still
        // has a parent.
        view.release()
        (view.parent as? ViewGroup)?.removeView(view)
        holder.playerContainer.addView(view)
        view.setUrl(PreloadManager.getInstance(view.context).getPlayUrl(video.videoPackage.video.url))
        view.start()
    }

    fun pause() {
        videoView?.pause()
    }

    /** Stops playing and lets go of the player's view. */
    fun release() {
        videoView?.let {
            it.release()
            (it.parent as? ViewGroup)?.removeView(it)
        }
        videoView = null
    }

    companion object {
        private val instance = BenVideoPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
