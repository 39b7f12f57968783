package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean

import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel

/** The newspaper section of the media audio page: the paper's [date], its play list [data] and the rows it shows, [dataList]. */
data class AudioNewsPaperViewModel(
    val date: String = "",
    val data: List<AiBroadcastViewModel> = emptyList(),
    val dataList: List<AiBroadcastViewModel> = emptyList()
)
