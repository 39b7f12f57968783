/*
 * Builds the full-screen feed's list from the screen's saved JSON params. The videos passed in
 * come first. Each load through the base model's path and params appends the back end's
 * recommendations, minus the opened video. Every video gets its compose title before it is listed,
 * and constructing the model starts the first load.
 */
package cn.com.elrotor.mobile.xhnmedia.video.model

import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.google.gson.JsonElement
import com.google.gson.JsonParser

/**
 * The full-screen video feed's list: the videos it was opened with, then the back end's recommended
 * videos (the collection's, when opened for one) but the opened video. Its params are the screen's
 * "benVideoParams" extra, which the activity's SavedStateHandle holds.
 */
open class RecommendedVideoXhnRmtComposeModel(handle: SavedStateHandle) : MvvmBaseComposableModel<BaseViewModel>() {
    /**
     * A missing extra parses as an empty object, so every param lookup then gives null.
     */
    private val params = JsonParser.parseString(handle.get<String>("benVideoParams") ?: "{}").asJsonObject
    private val opened = videos(params.get("videoList"))

    /** The id of the video the feed was opened for. */
    val id: String = params.get("videoId")?.asString.orEmpty()

    override val path = "video/recommend"

    override fun params() = mapOf("collection_id" to params.get("collectionId")?.asString)

    /**
     * For example, opened [A] with a reply of [B, A, C] and id A gives [A, B, C]. Only the fetched
     * part is filtered, never the opened videos.
     */
    override fun convert(data: JsonElement?): List<BaseViewModel> = opened + videos(data).filter { it.news_id != id }

    private fun videos(data: JsonElement?) =
        GsonUtils.fromJsonList(data, VideoViewModel::class.java).map { it.titled() }

    init {
        refresh()
    }
}

/** The video with its title as the compose title that the video screens show. */
internal fun VideoViewModel.titled() = apply { composeTitle = AnnotatedString(title.orEmpty()) }
