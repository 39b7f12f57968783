package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean

import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel

/** The "24h" section of the media audio page: its play list [data] and the rows it shows, [dataList]. */
data class Audio24HViewModel(
    val data: List<AiBroadcastViewModel> = emptyList(),
    val dataList: List<AiBroadcastViewModel> = emptyList()
)
