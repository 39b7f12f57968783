package cn.com.elrotor.mobile.common.services.audio

/** Sleep timer of the audio player: off, after 15/30/60 minutes, or at the end of the current item. */
enum class AudioTimer { DISABLED, MIN15, MIN30, MIN60, CURRENT }
