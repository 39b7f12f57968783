package cn.com.elrotor.mobile.common.services.audio

/** State of the audio player. */
enum class AudioPlayState { STOPPED, PLAYING, PAUSED }
