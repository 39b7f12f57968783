/*
 * Wraps one lazily built ExoPlayer for each kind of screen. The detail and home singletons each
 * hold their own player, and sharedPlayer picks one by type. play loads a url from its start and
 * records it in playingUrl, which the cover image reads to know when to hide. release frees the
 * player and resets both states, so the next getPlayer builds a new one.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.ExoPlayerUtils
import xyz.doikki.videoplayer.util.PlayerUtils

/** A video screen's shared media3 player: one ExoPlayer, made on first use, that its pages play in turn. */
open class SharedVideoPlayer {
    private var player: ExoPlayer? = null

    /** Whether the player shows full screen. */
    val isFullScreen = mutableStateOf(false)

    /** The url it plays. */
    val playingUrl = mutableStateOf<String?>(null)

    /**
     * Built from the application context, which outlives any one screen.
     */
    fun getPlayer(context: Context): ExoPlayer =
        player ?: ExoPlayer.Builder(context.applicationContext).build().also { player = it }

    /** Plays [url] from its start. */
    fun play(context: Context, url: String) {
        getPlayer(context).run {
            setMediaItem(MediaItem.fromUri(url))
            prepare()
            play()
        }
        // Set after playback starts, even when the url is the same as before.
        playingUrl.value = url
    }

    /** The duration in ms, 0 while unknown. */
    fun getDuration(): Long = player?.duration?.coerceAtLeast(0) ?: 0

    /** The progress in per-mille. */
    fun getProgress(): Float = player?.let(ExoPlayerUtils::getProgress) ?: 0f

    /**
     * Formatted from getDuration, so an unknown duration shows as zero. toInt keeps durations of
     * under about 24 days intact.
     */
    fun getDurationText(): String = PlayerUtils.stringForTime(getDuration().toInt())

    /**
     * stop keeps the player instance and playingUrl; only release clears them.
     */
    fun stop() {
        player?.stop()
    }

    fun release() {
        player?.release()
        player = null
        playingUrl.value = null
        isFullScreen.value = false
    }
}

/** The video detail screens' shared player. */
class VideoDetailPlayer private constructor() : SharedVideoPlayer() {
    companion object {
        private val instance = VideoDetailPlayer()

        fun getInstance() = instance
    }
}

/** The video home's shared player. */
class VideoHomePlayer private constructor() : SharedVideoPlayer() {
    companion object {
        private val instance = VideoHomePlayer()

        fun getInstance() = instance
    }
}

/** The shared player of [playerType]: 0 the video home's, else the video detail's (as getProgressPermille reads them). */
fun sharedPlayer(playerType: Int): SharedVideoPlayer =
    if (playerType == 0) VideoHomePlayer.getInstance() else VideoDetailPlayer.getInstance()
