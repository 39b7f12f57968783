package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: the short-video feed's pages should be redrawn. */
class BenKeTmpEvent
