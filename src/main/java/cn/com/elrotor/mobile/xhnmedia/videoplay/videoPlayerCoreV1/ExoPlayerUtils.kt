package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.media3.exoplayer.ExoPlayer

/** A media3 player's progress in per-mille of its duration, as the video controls' sliders and seeks take it. */
object ExoPlayerUtils {
    /** 0 while the duration is unknown. */
    fun getProgress(player: ExoPlayer): Float =
        if (player.duration > 0) player.currentPosition * 1000f / player.duration else 0f
}
