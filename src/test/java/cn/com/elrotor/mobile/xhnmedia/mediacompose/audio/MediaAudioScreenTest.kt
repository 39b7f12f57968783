/*
 * Robolectric tests for the media audio screen, run against a local back end and the shared
 * AudioPlayerManager singleton. open waits for a section header before any assertion. A tapped row
 * should load its section as the play list and start at that row, and the one-click button should
 * queue every item. The manager is process-wide, so every test closes the player afterwards and no
 * play list or animation leaks into the next test.
 */
package cn.com.elrotor.mobile.xhnmedia.mediacompose.audio

import android.content.ComponentName
import android.os.Looper
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnmedia.mediacompose.audio.chanel.AudioChannelActivity
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testutil.Backend
import testutil.composeClick
import testutil.composeTexts
import testutil.idleUntil
import java.time.Duration

/**
 * This is a getter, not a stored value, so each use reads the singleton as it is at that moment.
 */
private val manager get() = AudioPlayerManager.getInstance()

/**
 * Builds expected play-list entries from a title and content pair.
 */
private fun item(title: String, content: String) = AiBroadcastViewModel(title, content)

/** Closes the player, then lets the playing animation end, so that no Compose frame is left pending for the next test. */
private fun closePlayer() {
    manager.close()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class MediaAudioScreenTest {
    @get:Rule val backend = Backend("audio")

    @After fun close() = closePlayer()

    private fun open() {
        Robolectric.buildActivity(MediaAudioActivity::class.java).setup()
        idleUntil { "精选栏目" in composeTexts() }
    }

    @Test
    fun showsEachSectionAndPlaysTheTappedRow() {
        open()
        assertTrue(composeTexts().containsAll(listOf("早安湖南", "24h热闻", "热闻二", "2025-01-02", "头版", "湘声", "第12期")))

        composeClick("热闻二")
        // Tapping the second item queues its whole section, both items, and makes the tapped item
        // current rather than the first.
        assertEquals(listOf(item("热闻一", "一"), item("热闻二", "二")), manager.getPlayList())
        assertEquals(item("热闻二", "二"), SPIInstance.audioPlayerService!!.currentAudio().value)
        composeClick("早安湖南")
        // A tap in another section replaces the list instead of adding to it.
        assertEquals(listOf(item("早安湖南", "今天晴")), manager.getPlayList())

        composeClick("湘声")
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName(app, AudioChannelActivity::class.java), intent.component)
        // The channel id travels as a string extra whose value comes from the back end's data.
        assertEquals("7", intent.getStringExtra("channelId"))
        closePlayer() // stops the playing row's animation, which would keep the looper busy
        Robolectric.buildActivity(AudioChannelActivity::class.java, intent).setup()
        idleUntil { composeTexts().count { it == "湘声" } == 2 } // the channel page shows its name too
    }

    @Test
    fun oneClickPlaysTheBroadcastList() {
        open()
        composeClick("一键播报")
        // The one-click list gathers the items of all sections into a single play list, and
        // playback starts at its first entry.
        val all = listOf(item("早安湖南", "今天晴"), item("热闻一", "一"), item("热闻二", "二"), item("头版", "报"))
        assertEquals(all, manager.getPlayList())
        assertEquals(all[0], manager.getCurrentData().value)
        assertTrue(manager.isPlaying())
    }
}

/**
 * With every request failing, the screen shows its error text. The one-click button must then
 * toast instead of starting an empty play list.
 */
@RunWith(RobolectricTestRunner::class)
class MediaAudioScreenEmptyTest {
    /** No data folder: the back end answers every path with 404. */
    @get:Rule val backend = Backend("none")

    @After fun close() = closePlayer()

    @Test
    fun oneClickWithNothingToPlayToasts() {
        Robolectric.buildActivity(MediaAudioActivity::class.java).setup()
        idleUntil { "no data for media/audio" in composeTexts() }
        composeClick("一键播报")
        assertEquals("当前无可播报内容,请刷新列表后重试", ShadowToast.getTextOfLatestToast())
        // A play count of zero shows that nothing was queued.
        assertEquals(0, manager.getPlayCount())
    }
}
