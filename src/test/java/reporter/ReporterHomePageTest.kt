/*
 * Opens ReporterHomePageActivityCompose for a reporter id against the reporter back-end folder and
 * checks its Compose screen through the semantics helpers. The tests cover the header and tabs, a
 * tab tap moving the pager, a drag collapsing the header, following and unfollowing, a failed
 * follow, and the question link. open waits until some text shows and the loading text is gone, so
 * each test starts from a loaded page.
 */
package reporter

import android.content.Intent
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.xhnnews.NewsService
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.ReporterHomePageActivityCompose
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testutil.Backend
import testutil.composeClick
import testutil.composeNode
import testutil.composeNodes
import testutil.composeTexts
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ReporterHomePageTest {
    @get:Rule
    val backend = Backend("reporter")

    private fun open(reporterId: String): ReporterHomePageActivityCompose {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReporterHomePageActivityCompose::class.java)
        val activity = Robolectric.buildActivity(ReporterHomePageActivityCompose::class.java, intent.putExtra(ReporterHomePageActivityCompose.REPORTER_ID, reporterId)).setup().get()
        idleUntil { composeTexts().isNotEmpty() && "加载中…" !in composeTexts() }
        return activity
    }

    /**
     * Takes the first node, parents before children, whose content description is exactly one
     * string; singleOrNull skips nodes with none or several, and firstNotNullOf throws when none
     * qualifies.
     */
    private fun followIcon() = composeNodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.ContentDescription)?.singleOrNull() }

    @Test
    fun showsTheReporterWithBothTabsAndThePortfolio() {
        open("r1")
        idleUntil { "湘江边的早市" in composeTexts() }
        val texts = composeTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("李明", "长沙记者，跑时政与民生十年，写过三百多篇调查报道，也接受读者的提问。", "作品集", "TA的问答")))
        assertTrue("株洲的火车" !in texts)
    }

    @Test
    fun aTabTapMovesThePagerToItsList() {
        open("r1")
        composeClick("TA的问答")
        idleUntil { "早市几点开？" in composeTexts() && "湘江边的早市" !in composeTexts() }
        // The first answer's top must meet the bottom of the tab text's parent node within 16
        // pixels, showing that the pager has moved to that list.
        assertEquals(composeNode("TA的问答").parent!!.boundsInRoot.bottom, composeNode("早市几点开？").boundsInRoot.top, 16f)
    }

    @Test
    fun scrollingTheListCollapsesTheHeaderIntoTheActionBarWhoseBackFinishes() {
        val activity = open("r1")
        idleUntil { "作品2" in composeTexts() }
        val view = activity.window.decorView
        val start = SystemClock.uptimeMillis()
        // Eleven touch events at x 160, 16 ms apart: a down at y 400, nine moves rising 20 pixels
        // each, and an up at y 200, which makes a 200-pixel upward drag.
        for (step in 0..10) {
            val action = if (step == 0) MotionEvent.ACTION_DOWN else if (step == 10) MotionEvent.ACTION_UP else MotionEvent.ACTION_MOVE
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, action, 160f, 400f - step * 20, 0))
            // Idling after each event lets Compose handle it before the next one arrives.
            idleUntil { true }
        }
        assertTrue("向TA提问" !in composeTexts())
        assertEquals(Color.WHITE, activity.window.statusBarColor)
        composeClick("back_btn", description = true)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun followThenUnfollowFlipsTheIconOnceTheBackEndAnswers() {
        open("r1")
        assertEquals("关注", followIcon())
        composeClick("关注", description = true)
        idleUntil { followIcon() == "已关注" }
        composeClick("已关注", description = true)
        idleUntil { followIcon() == "关注" }
    }

    @Test
    fun aFailedFollowKeepsTheIconAndToasts() {
        open("r1")
        // With the server stopped the follow request fails, so the toast and the unchanged icon
        // come from the failure path.
        backend.server.stop()
        composeClick("关注", description = true)
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("网络加载失败,请稍后重试", ShadowToast.getTextOfLatestToast())
        assertEquals("关注", followIcon())
    }

    @Test
    fun askingHandsTheReporterWithItsFollowStateToTheQuestionPage() {
        open("r2")
        composeClick("向TA提问")
        // The tap starts an intent whose data link carries the reporter as JSON in the parameter
        // named by NewsService.REPORTER; Gson parses it back for a whole-object comparison.
        val link = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.data!!
        assertEquals("question", link.host)
        val event = Gson().fromJson(link.getQueryParameter(NewsService.REPORTER), SelectReporterEvent::class.java)
        assertEquals(SelectReporterEvent("r2", "王芳", "", isFollow = "1", shareUrl = ""), event)
    }
}
