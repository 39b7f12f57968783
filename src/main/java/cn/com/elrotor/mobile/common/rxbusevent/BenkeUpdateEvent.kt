package cn.com.elrotor.mobile.common.rxbusevent

/** RxBus event: the author shown on the short-video author page changed. */
data class BenkeUpdateEvent(
    val accountId: String,
    val name: String?,
    val avatar: String?,
    val desc: String?,
    val bgimage: String?,
    val subtitle: String?,
    val extra: String?
)
