package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean

/** One audio channel of the media audio page: its picture, name and intro, when it last updated and how many issues it has. */
data class AudioChannelViewModel(
    val id: String = "",
    val pictureUrl: String = "",
    val name: String = "",
    val intro: String = "",
    val lastTime: Long = 0,
    val total: Int = 0
)
