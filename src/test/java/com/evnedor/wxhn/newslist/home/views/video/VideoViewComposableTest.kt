/*
 * Checks how the video composable handles its slot changing. The item is held in Compose state, so
 * assigning a new view model recomposes the same content. The test follows one PlayerView: it
 * should switch to the new URL with a new ExoPlayer and release the old one, and a null item
 * should release the last player.
 */
package com.evnedor.wxhn.newslist.home.views.video

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class VideoViewComposableTest {
    private fun video(id: String) = VideoViewModel().apply {
        composeTitle = AnnotatedString(id)
        videoPackage = VideoViewModel.VideoPackage().apply { video = VideoViewModel.Video().apply { url = "file:///$id.mp4" } }
    }

    private fun View.playerView(): PlayerView? = this as? PlayerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

    /**
     * With no player or media item this yields the string "null", so the comparisons simply fail
     * until a URL is loaded.
     */
    private val PlayerView.url get() = player?.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun anotherVideoInTheSlotPlaysItsOwnUrlAndLeftPlayersAreReleased() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val item = mutableStateOf<VideoViewModel?>(video("a"))
        activity.setContent { item.value?.let { VideoViewComposable().content(it) } }
        idleUntil { activity.window.decorView.playerView()?.url == "file:///a.mp4" }
        val view = activity.window.decorView.playerView()!!
        val first = view.player as ExoPlayer

        item.value = video("b")
        idleUntil { view.url == "file:///b.mp4" }
        val second = view.player as ExoPlayer
        assertEquals(listOf(true, false), listOf(first.isReleased, second.isReleased))

        item.value = null
        idleUntil { second.isReleased }
    }
}
