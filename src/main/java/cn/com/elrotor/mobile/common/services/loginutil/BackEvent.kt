package cn.com.elrotor.mobile.common.services.loginutil

/** RxBus event: the screen's back button was pressed. */
class BackEvent
