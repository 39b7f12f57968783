package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: show the author page of the short-video detail. */
class JumpWitnessPersonal
