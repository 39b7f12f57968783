/*
 * Robolectric tests of the audio player through AudioPlayerManager and through the service
 * SPIInstance exposes, which share one queue. Lists mix a text item, read by TextToSpeech, with an
 * MP3 item whose 1000 ms duration is registered with ShadowMediaPlayer before each test. The TTS
 * engine starts unbound: bindEngine reports a successful init so queued speech runs, and idling
 * the looper lets the MP3 finish. Every test closes the manager so the singleton starts empty.
 */
package cn.com.elrotor.speech

import android.content.Intent
import android.os.Looper
import android.speech.tts.TextToSpeech
import cn.com.elrotor.mobile.common.services.AiBroadcastViewModel
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.audio.AudioPlayState
import cn.com.elrotor.mobile.common.services.audio.AudioTimer
import cn.com.elrotor.speech.audiofloat.AudioPlayerManager
import cn.com.elrotor.speech.notification.AudioService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioPlayerManagerTest {
    private val manager = AudioPlayerManager.getInstance()
    private val service = SPIInstance.audioPlayerService!!
    /**
     * The text item. The tests later expect its title and content to be spoken as one string.
     */
    private val news = AiBroadcastViewModel("早安", "今天晴", 1, "n1")
    private val song = AiBroadcastViewModel("新闻", type = 2, url = "http://127.0.0.1/a.mp3")
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** Binds the TTS engine, as the system does once it is up, and lets what was asked of it run. */
    private fun bindEngine() = shadowOf(ReflectionHelpers.getField<TextToSpeech>(manager.getTtsPlayer(), "tts")).apply {
        onInitListener.onInit(TextToSpeech.SUCCESS)
        looper.idle()
    }

    @Before
    fun mp3() = ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.url), ShadowMediaPlayer.MediaInfo(1000, 0))

    @After
    fun close() = manager.close()

    @Test
    fun playsTtsThenMp3AndStopsPastEitherEnd() {
        service.playAll(listOf(news, song))
        assertEquals(news, service.currentAudio().value)
        assertTrue(service.isPlaying())
        // A log line tagged Monitor shows that playback was reported.
        assertTrue(ShadowLog.getLogsForTag("Monitor").any { "audio_manager_play" in it.msg })

        // Once speech completes, the manager moves on to the MP3 item, which is already playing.
        assertEquals("早安,今天晴", bindEngine().lastSpokenText)
        assertEquals(song, service.currentAudio().value)
        assertTrue(service.isPlaying())
        // One second of virtual time is enough for the 1000 ms file to end. With nothing after it,
        // playback stops but the last item stays current.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals(AudioPlayState.STOPPED, manager.getPlayState().value)
        assertEquals(song, service.currentAudio().value)

        // Going back from the second item restarts the first. Going back again, past the start,
        // stops playback instead of wrapping around.
        manager.playPrevious()
        assertEquals(news, service.currentAudio().value)
        assertTrue(service.isPlaying())
        manager.playPrevious()
        assertEquals(AudioPlayState.STOPPED, manager.getPlayState().value)
        assertEquals(news, service.currentAudio().value)
    }

    @Test
    fun stopAfterCurrentTimerEndsWithTheItem() {
        // The timer is set before play so that it applies to the first item.
        manager.setTimer(AudioTimer.CURRENT)
        service.playAll(listOf(news, song))
        bindEngine()
        assertEquals(news, service.currentAudio().value)
        assertFalse(service.isPlaying())
        // The timer fires once and then resets to DISABLED.
        assertEquals(AudioTimer.DISABLED, manager.getTimerState().value)
    }

    @Test
    fun closeClearsTheQueueAndClosesTheService() {
        service.playAll(listOf(song, news))
        // Idling lets the manager post its status update to the notification service.
        looper.idle()
        val app = RuntimeEnvironment.getApplication()
        val update = shadowOf(app).nextStartedService
        assertEquals("action_update_status", update.action)
        // The service is built by hand from the captured intent, because Robolectric only records
        // started services.
        val notice = shadowOf(Robolectric.buildService(AudioService::class.java, update).create().startCommand(0, 1).get())
        assertEquals("新闻", shadowOf(notice.lastForegroundNotification).contentTitle)
        assertEquals("播放中", shadowOf(notice.lastForegroundNotification).contentText)

        manager.close()
        assertEquals(0, manager.getPlayCount())
        assertNull(service.currentAudio().value)
        assertFalse(service.isPlayerShowing().value)
        // generateSequence stops at the first null, so this takes the last started service intent
        // and skips any earlier status updates.
        val close = generateSequence { shadowOf(app).nextStartedService }.last()
        assertEquals("action_close", close.action)
        val closed = Robolectric.buildService(AudioService::class.java, close).create().startCommand(0, 1).get()
        assertTrue(shadowOf(closed).isStoppedBySelf)
    }
}
