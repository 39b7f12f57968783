/*
 * Opens ReportListActivity for area a1 with selection type 0 against the reporter back-end folder.
 * It expects the area's reporters and the list-end text, with one name absent. A tap on a reporter
 * must then post a matching SelectReporterEvent on RxBus and finish the activity. The subscriber
 * is registered before launch so no event is missed, and unregistered before the assertions so it
 * receives nothing more.
 */
package reporter

import android.content.Intent
import org.robolectric.RuntimeEnvironment
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.list.ReportListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testutil.Backend
import testutil.composeClick
import testutil.composeTexts
import testutil.idleUntil

@RunWith(RobolectricTestRunner::class)
class ReportListTest {
    @get:Rule
    val backend = Backend("reporter")

    class Picked {
        val events = mutableListOf<SelectReporterEvent>()

        @Subscribe
        fun on(event: SelectReporterEvent) {
            events += event
        }
    }

    @Test
    fun showsTheAreasReportersAndATapPostsTheChosenOneAndFinishes() {
        val picked = Picked().also { RxBus.register(it) }
        val intent = Intent(RuntimeEnvironment.getApplication(), ReportListActivity::class.java)
            .putExtra(ReportListActivity.AREA_ID, "a1").putExtra(ReportListActivity.SELECT_TYPE, 0)
        val activity = Robolectric.buildActivity(ReportListActivity::class.java, intent).setup().get()
        idleUntil { "李明" in composeTexts() }
        assertTrue(composeTexts().containsAll(listOf("王芳", "没有更多了")))
        assertTrue("张伟" !in composeTexts())

        composeClick("王芳")
        idleUntil { picked.events.isNotEmpty() }
        RxBus.unregister(picked)
        assertEquals(listOf(SelectReporterEvent("r2", "王芳", "", "株洲记者", "1")), picked.events)
        assertTrue(activity.isFinishing)
    }
}
