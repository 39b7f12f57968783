package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: the short-video feed should play ([isPlaying]) or pause. */
data class WitnessPlayStatusEvent(val isPlaying: Boolean)
