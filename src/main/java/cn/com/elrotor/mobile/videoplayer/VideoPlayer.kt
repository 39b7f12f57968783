package cn.com.elrotor.mobile.videoplayer

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.composebase.ComposeBaseApplication

/** The news list's shared video player: plays one list video at a time. */
class VideoPlayer private constructor() {
    /** While set, videos don't start on their own. */
    var autoPlayBlocked = false
    private var url: String? = null
    private val player by lazy { ExoPlayer.Builder(ComposeBaseApplication.appContext!!).build() }

    fun play(url: String?) {
        this.url = url
        player.setMediaItem(MediaItem.fromUri(url.orEmpty()))
        player.prepare()
        updatePlayState()
    }

    /** Plays the video unless autoplay is blocked, else pauses it. */
    fun updatePlayState() {
        player.playWhenReady = !autoPlayBlocked
    }

    /** Stops the video at [url] if it is the one playing. */
    fun stop(url: String?) {
        if (url == this.url) player.stop()
    }

    fun replay() {
        player.seekTo(0)
        player.play()
    }

    companion object {
        private val instance = VideoPlayer()

        @JvmStatic
        fun getInstance() = instance
    }
}
