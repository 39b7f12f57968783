/*
 * One process-wide ExoPlayer shared by the news lists; play switches media only for a new url, so
 * returning to the same video resumes it.
 */
package cn.com.elrotor.mobile.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.composebase.ComposeBaseApplication

/** The news lists' shared video player: one ExoPlayer that plays one list video at a time. */
class VideoPlayer private constructor() {
    /**
     * Built on first use with the application context, which must be set by then.
     */
    val player: ExoPlayer by lazy { ExoPlayer.Builder(ComposeBaseApplication.appContext!!).build() }
    private var url: String? = null

    /** Plays [url], from its start when it is not the video already loaded. */
    fun play(url: String) {
        // For the same url this skips setMediaItem and prepare, so a paused video resumes where it
        // stopped.
        if (url != this.url) {
            this.url = url
            player.setMediaItem(MediaItem.fromUri(url))
            player.prepare()
        }
        player.play()
    }

    fun pause() = player.pause()

    /** Plays the current video again from its start. */
    fun replay() {
        player.seekTo(0)
        player.play()
    }

    companion object {
        private val instance = VideoPlayer()

        @JvmStatic
        fun getInstance(): VideoPlayer = instance
    }
}
