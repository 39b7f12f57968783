package cn.com.elrotor.speech.mp3player

/** Told by the Mp3Player when its item is prepared, starts, pauses, stops or completes. */
interface MediaPlayStateListener {
    fun onPrepared()

    fun onCompletion()

    fun pause()

    fun start()

    fun stop()
}
