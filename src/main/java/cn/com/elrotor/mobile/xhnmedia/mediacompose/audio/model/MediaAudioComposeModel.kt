/*
 * Holds the media audio page's state and fills it from a single back-end call. refresh first sets
 * the refreshing flag. On success it replaces the morning item, the 24h and newspaper sections and
 * the channel list together, then sets the page status. On failure it keeps whatever was already
 * shown. Creating the model starts the first load, and getBroadcastList reads the current state,
 * so it reflects the latest successful refresh.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.Audio24HViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.AudioChannelViewModel
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.bean.AudioNewsPaperViewModel
import com.google.gson.Gson

/** The back end's path of the media audio page. */
private const val PATH = "media/audio"

/** The media audio page's model: loads its morning, 24h, newspaper and channel sections from the back end. */
class MediaAudioComposeModel : ViewModel() {
    /**
     * Starts at LOADING. A successful refresh sets EMPTY or SUCCESS. A failure sets ERROR only
     * when no success was shown before, so a failed refresh keeps the page that is already loaded.
     */
    val pageState = mutableStateOf(ViewStatus.LOADING)
    /**
     * Holds the failure message, with a null message turned into an empty string. A later success
     * does not clear it.
     */
    var tipsText by mutableStateOf("")
        private set
    val morningState = mutableStateOf<AiBroadcastViewModel?>(null)
    val hour24State = mutableStateOf<Audio24HViewModel?>(null)
    val newsPaperState = mutableStateOf<AudioNewsPaperViewModel?>(null)
    val channelList = mutableStateListOf<AudioChannelViewModel>()
    private val refreshing = mutableStateOf(false)

    init {
        refresh()
    }

    fun isRefreshing(): Boolean = refreshing.value

    fun refresh() {
        refreshing.value = true
        // Nothing stops a call while another request is in flight. Each request's result
        // overwrites the state when it arrives.
        VocNetwork.call(PATH, emptyMap(), onFail = {
            refreshing.value = false
            tipsText = it.message.orEmpty()
            if (pageState.value != ViewStatus.SUCCESS) pageState.value = ViewStatus.ERROR
        }) { data ->
            val page = Gson().fromJson(data, Page::class.java) ?: Page()
            // A null body makes Gson return null, which falls back to an empty Page and so ends as
            // EMPTY.
            morningState.value = page.morning
            hour24State.value = page.hour24
            newsPaperState.value = page.newsPaper
            // The state list is cleared and refilled in place, so whatever observes it sees the
            // new rows without getting a new list object.
            channelList.clear()
            channelList.addAll(page.channelList)
            refreshing.value = false
            // The page is EMPTY only when all three sections are null and there are no channels.
            // For example, a morning item alone makes it SUCCESS, and a 24h object with empty
            // lists still counts as present.
            val empty = listOf(page.morning, page.hour24, page.newsPaper).all { it == null } && page.channelList.isEmpty()
            pageState.value = if (empty) ViewStatus.EMPTY else ViewStatus.SUCCESS
        }
    }

    /** What the one-click broadcast plays: the morning item, then the 24h and newspaper play lists. */
    fun getBroadcastList(): List<AiBroadcastViewModel> =
        listOfNotNull(morningState.value) + hour24State.value?.data.orEmpty() + newsPaperState.value?.data.orEmpty()

    /**
     * Every field has a default, so Kotlin gives the class a no-arg constructor. Fields missing
     * from the reply then keep these values.
     */
    private class Page(
        val morning: AiBroadcastViewModel? = null,
        val hour24: Audio24HViewModel? = null,
        val newsPaper: AudioNewsPaperViewModel? = null,
        val channelList: List<AudioChannelViewModel> = emptyList()
    )
}
