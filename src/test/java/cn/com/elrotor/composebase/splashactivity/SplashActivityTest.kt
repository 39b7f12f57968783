/*
 * Robolectric tests that launch the splash activity against a local back end fed from test data
 * folders, then check the Compose texts it shows. start waits until a known video title appears,
 * which marks the first list as loaded. After that, the tests read the texts, tap a card, or swap
 * the back end's data folder to exercise paging.
 */
package cn.com.elrotor.composebase.splashactivity

import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.BackendServer
import testutil.Backend
import testutil.composeClick
import testutil.composeTexts
import testutil.idleUntil
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp")
class SplashActivityTest {
    @get:Rule
    val backend = Backend("example", "data")

    private fun start() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        idleUntil { "岳麓山红叶正当时" in composeTexts() }
    }

    @Test
    fun showsTheFactoryTabsAndTheZhengWuNewsListOfTheBackEndPage() {
        start()
        val texts = composeTexts()
        // Play glyphs "▶" are removed before comparing, so the list holds only labels and titles,
        // in the order Compose reports them.
        assertEquals(listOf("政务", "政务", "湘江两岸亮灯迎新春", "橘子洲头的清晨", "本视频", "岳麓山红叶正当时", "湖南日报"),
            texts.filter { it != "▶" })
    }

    @Test
    fun aVideoCardTapOpensTheBenDetailWithThatVideo() {
        start()
        composeClick("岳麓山红叶正当时")
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.example.benshipin.activity.BenDetailActivity", intent.component!!.className)
        val params = GsonUtils.fromJsonWithExclude(intent.getStringExtra("benVideoParams"), BenVideoDetailParams::class.java)
        // The params carry the tapped video's id, "0" as its index and "zw" as its class id.
        // videoList holds exactly that one video, whose JSON is parsed again below.
        assertEquals(listOf("v2", "0", "zw"), listOf(params.videoId, params.index, params.classId))
        val video = GsonUtils.fromJsonWithExclude(params.videoList.single().newsListString, VideoViewModel::class.java)
        assertEquals("https://www.example.com/video/v2.mp4", video.videoPackage.video.url)
    }

    @Test
    @Config(qualifiers = "w360dp-h6000dp")
    fun aFullFirstPageWithASkippedModuleStillLoadsTheSecondPage() {
        // The port is kept so that the restarted server, now serving the paging folder, answers at
        // the address the app already uses.
        val port = backend.server.port()
        backend.server.stop()
        backend.server = BackendServer.start(File("src/test/resources/backend/paging"), port)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The 6000dp-tall screen lets all nine titles compose without scrolling, so the ninth
        // appears only once the second page has loaded.
        idleUntil { "视频9" in composeTexts() }
        assertEquals((1..9).map { "视频$it" }, composeTexts().filter { it.startsWith("视频") })
    }
}
