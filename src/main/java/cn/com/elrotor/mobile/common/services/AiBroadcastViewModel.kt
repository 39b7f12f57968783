package cn.com.elrotor.mobile.common.services

/** One item of the audio player's queue: [type] 1 speaks title and content by TTS, 2 plays the MP3 at [url]. */
data class AiBroadcastViewModel(
    val title: String = "",
    val content: String = "",
    val type: Int = 1,
    val newsId: String? = null,
    val url: String? = null
)
