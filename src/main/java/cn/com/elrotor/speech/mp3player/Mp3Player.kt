package cn.com.elrotor.speech.mp3player

import android.media.MediaPlayer
import android.media.PlaybackParams
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager

/** Plays the MP3 of an AiBroadcastViewModel with Android's MediaPlayer, telling its listener of each change. */
class Mp3Player private constructor() {
    private val player = MediaPlayer()
    private var listener: MediaPlayStateListener? = null

    /** How far the item has played, from 0 to 1. */
    val progress: Float get() = if (player.duration > 0) player.currentPosition.toFloat() / player.duration else 0f

    /** Where the item has played to, in ms. */
    val position: Int get() = player.currentPosition

    init {
        player.setOnPreparedListener {
            listener?.onPrepared()
            start()
            setSpeed()
        }
        player.setOnCompletionListener { listener?.onCompletion() }
    }

    fun setOnMediaPlayStateListener(listener: MediaPlayStateListener) {
        this.listener = listener
    }

    /** Loads the item's url and starts it once prepared. */
    fun playMp3(data: AiBroadcastViewModel) {
        reset()
        player.setDataSource(data.url)
        player.prepareAsync()
    }

    fun reset() {
        player.reset()
        listener?.stop()
    }

    fun pause() {
        player.pause()
        listener?.pause()
    }

    fun start() {
        player.start()
        listener?.start()
    }

    /** Moves to [percent] (0 to 1) of the item. */
    fun seekTo(percent: Float) {
        player.seekTo((player.duration * percent).toInt())
    }

    /** Plays at the audio player's speed. */
    fun setSpeed() {
        player.playbackParams = PlaybackParams().setSpeed(AudioPlayerManager.getInstance().getSpeed().floatValue)
    }

    companion object {
        private val singleton by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { Mp3Player() }

        fun getInstance(): Mp3Player = singleton
    }
}
