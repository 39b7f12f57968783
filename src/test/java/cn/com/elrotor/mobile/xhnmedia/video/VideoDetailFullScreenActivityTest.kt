/*
 * Robolectric tests for the full-screen video feed, opened the way the app opens it. The video
 * detail service starts an intent, and the test catches it and builds the activity from it. The
 * params hold two videos that both point at a local WAV clip, so the real player gets a duration.
 * The first video carries the collection fields behind the collection bar. Helpers find the Media3
 * PlayerView by walking the view tree and feed synthetic touch drags to the decor view.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.services.SPIInstance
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
import org.robolectric.shadows.ShadowLooper
import testutil.Backend
import testutil.composeClick
import testutil.composeNodes
import testutil.composeTexts
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class VideoDetailFullScreenActivityTest {
    @get:Rule
    val backend = Backend("video")

    /**
     * One JSON fragment is spliced into each entry, so both videos share the clip and an empty
     * router.
     */
    private val clip = """"videoPackage": {"video": {"url": "src/test/resources/backend/video/clip.wav"}}, "router": {}"""
    /**
     * Index "0" and videoId "a" open the feed on the first entry.
     */
    private val params = """{"page": "1", "index": "0", "videoId": "a", "videoList": [
        {"news_id": "a", "title": "视频一", "channel_name": "频道", "is_video_topic": 1, "collection_id": "c1", "collection_title": "合集甲", $clip},
        {"news_id": "b", "title": "视频二", $clip}]}"""

    /** Lets Compose take in the test's last state changes, which a later test's screen would otherwise miss. */
    @After
    fun settle() = ShadowLooper.idleMainLooper()

    /** Opens the feed as the app does, through the video detail service, and waits for its first page. */
    private fun open(): VideoDetailFullScreenActivityComposeV1 {
        SPIInstance.videoDetailService.open(params)
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(VideoDetailFullScreenActivityComposeV1::class.java, intent).setup().get()
        idleUntil { "视频一" in composeTexts() }
        return activity
    }

    /**
     * Depth-first search of the view tree. It returns this view if it is a PlayerView, otherwise
     * the first match among the children, or null if there is none.
     */
    private fun View.playerView(): PlayerView? = this as? PlayerView
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).playerView() } }

    /**
     * Both !! fail fast if the feed has no PlayerView yet or no player is attached to it.
     */
    private fun player(activity: VideoDetailFullScreenActivityComposeV1) = activity.window.decorView.playerView()!!.player!!

    @Test
    fun pagerHoldsTheOpenedVideosThenTheRecommendedAndMoreOnes() {
        open()
        val titles = listOf("视频一", "视频二", "推荐视频", "更多视频")
        // On each pass the pager is asked to scroll to the page, and failures are swallowed while
        // the scroll node is missing. The pass then checks that only this page's title is on
        // screen.
        titles.forEachIndexed { page, title ->
            idleUntil {
                // the last page comes with the second load
                runCatching { composeNodes().first { SemanticsActions.ScrollToIndex in it.config }.config[SemanticsActions.ScrollToIndex].action!!(page) }
                composeTexts().let { title in it && (titles - title).none(it::contains) }
            }
        }
    }

    @Test
    fun backButtonFinishes() {
        val activity = open()
        composeClick("back_btn", description = true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun collectionBarOpensTheCollectionFeed() {
        open()
        composeClick("合集甲")
        val json = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The collection feed reuses the same activity class and passes its new params under the
        // same extra key.
        assertEquals(VideoDetailFullScreenActivityComposeV1::class.java.name, json.component?.className)
        val opened = GsonUtils.fromJsonWithExclude(json.getStringExtra("benVideoParams"), BenVideoDetailParams::class.java)
        // The new params take the first video's collection id and title, and keep "a" as the
        // starting video.
        assertEquals(listOf("c1", "合集甲", "a"), listOf(opened.collectionId, opened.collectionTitle, opened.videoId))
    }

    @Test
    fun pureModeStepsThroughSpeedsAndExitsToTheCover() {
        val activity = open()
        composeClick("纯净")
        // Each pair is the label shown and the speed the tap should set, so the cycle runs 1.0,
        // 1.5, 2.0, 0.5 and back to 1.0.
        for ((shown, next) in listOf("1.0x" to 1.5f, "1.5x" to 2f, "2.0x" to 0.5f, "0.5x" to 1f)) {
            idleUntil { shown in composeTexts() }
            composeClick(shown)
            // Waiting on the player itself proves the tap reached playback, not just the label.
            idleUntil { player(activity).playbackParameters.speed == next }
        }
        composeClick("退出")
        // Leaving pure mode removes the exit label and brings the cover title back.
        idleUntil { "视频一" in composeTexts() && "退出" !in composeTexts() }
    }

    /** Drags 160 px to the right at [y] from [x], then lifts the finger, or has the system cancel the gesture. */
    private fun drag(root: View, x: Float, y: Float, end: Int = MotionEvent.ACTION_UP) {
        // All events share one down time and are spaced 10 ms apart, as a real gesture's would be.
        val down = SystemClock.uptimeMillis()
        for (step in 0..17) {
            // Step 0 presses, steps 1 to 16 move, and step 17 ends the gesture. x advances 10 px
            // per step and stops at step 16, so a drag from 5 ends at 165.
            val action = when (step) { 0 -> MotionEvent.ACTION_DOWN; 17 -> end; else -> MotionEvent.ACTION_MOVE }
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10L, action, x + step.coerceAtMost(16) * 10, y, 0))
            // Idling after each event lets Compose handle it before the next one arrives.
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun dragOnTheScrubStripSeeksThePlayer() {
        val activity = open()
        val player = player(activity)
        // Seeking needs a known duration, so the test waits for the clip to be prepared.
        idleUntil { player.duration > 0 }
        val root = activity.window.decorView
        // The drag runs along the strip, 60 px above the bottom edge.
        drag(root, 5f, root.height - 60f)
        // about half the screen's width of a 10 s video
        assertTrue(player.currentPosition.toString(), player.currentPosition in 3000..6000)
    }

    @Test
    fun pureModeDragAfterACancelledOneSeeksByItsOwnDistance() {
        val activity = open()
        val player = player(activity)
        idleUntil { player.duration > 0 }
        composeClick("纯净")
        idleUntil { "退出" in composeTexts() }
        val root = activity.window.decorView
        // The cancelled drag must leave no offset behind, so the second drag alone should land in
        // the same range as a single drag.
        drag(root, 60f, root.height - 26f, MotionEvent.ACTION_CANCEL)
        drag(root, 60f, root.height - 26f)
        assertTrue(player.currentPosition.toString(), player.currentPosition in 3000..6000)
    }
}
