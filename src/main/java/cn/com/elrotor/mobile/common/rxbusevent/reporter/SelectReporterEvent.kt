package cn.com.elrotor.mobile.common.rxbusevent.reporter

/** RxBus event and news-service argument: the reporter chosen to ask a question (as portfolio when [isPortfolio]). */
data class SelectReporterEvent(
    val keyword: String,
    val headName: String,
    val headImgUrl: String,
    val description: String = "",
    val isFollow: String,
    val isPortfolio: Boolean = false,
    val shareUrl: String = ""
)
