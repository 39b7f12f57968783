package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: audio started, so playing videos should pause. */
class PausePlayVideoEvent
