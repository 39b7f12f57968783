package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: the audio player's play state changed. */
class AudioPlayStateEvent
