package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: make and share a poster of the video [newsId]. */
data class SharePosterEvent(val newsId: String?)
