/*
 * Robolectric tests of the short-video detail screen, whose pager holds the video feed and the
 * author's page. open goes through the video service with three videos, catches the started intent
 * and builds the activity from it. Helpers find the feed and author fragments and tell whether a
 * feed page holds the playing VideoView. The tests drive the screen with pager moves, RxBus
 * events, key presses and a restarted back end.
 */
package com.example.benshipin.activity

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter
import com.example.benshipin.benke.BenKePersonalFragment
import com.example.benshipin.fragment.BenBokeDetailFragmentV2
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import standin.BackendServer
import testutil.Backend
import testutil.idleUntil
import xyz.doikki.videoplayer.player.VideoView
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BenDetailActivityTest {
    @get:Rule
    val backend = Backend("ben")

    private val app = shadowOf(RuntimeEnvironment.getApplication())

    /** The videos this stand-in device plays: each lasts 10 s. */
    @Before
    fun playableVideos() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }

    /**
     * Builds video i's JSON: id "v" plus i, a share url on port 8866, a local picture path and
     * author "a" plus i. For example, video 2 has account a2, named 作者2.
     */
    private fun video(i: Int) = """{"news_id":"v$i","title":"视频$i","url":"http://127.0.0.1:8866/share/v$i","PublishTime":0,
        "pic":"${File("src/main/res/drawable/default_pic.png").absolutePath}","videoPackage":{"video":{"url":"http://127.0.0.1:1/v$i.mp4"}},
        "media":{"account_id":"a$i","account_name":"作者$i"}}"""

    /** Opens the detail screen through the video service, with videos 0..2 starting at [index]. */
    private fun open(index: Int): BenDetailActivity {
        // Each entry wraps the video JSON, as a string, in newsListString.
        SPIInstance.videoService.gotoVideoDetail(Gson().toJson(mapOf("page" to "1", "index" to "$index",
            "videoList" to (0..2).map { mapOf("newsListString" to video(it)) })))
        return Robolectric.buildActivity(BenDetailActivity::class.java, app.nextStartedActivity).setup().get()
    }

    private fun BenDetailActivity.feed() = supportFragmentManager.fragments.filterIsInstance<BenBokeDetailFragmentV2>().single()

    private fun BenDetailActivity.author() = supportFragmentManager.fragments.filterIsInstance<BenKePersonalFragment>().single()

    /** Whether the player sits in the feed's page of [position]. */
    private fun BenBokeDetailFragmentV2.plays(position: Int): Boolean {
        val pager = viewDataBinding.viewPager
        // Pages are found by the ViewHolder kept in each child's tag. single fails if no page, or
        // more than one, claims the position.
        val page = (0 until pager.childCount).map { pager.getChildAt(it).tag as BenTiktok2Adapter.ViewHolder }.single { it.position == position }
        // A page counts as playing only if its container's first child is a VideoView that is
        // playing.
        return (page.playerContainer.getChildAt(0) as? VideoView)?.isPlaying == true
    }

    /**
     * Collects the text of every TextView below this view, depth first.
     */
    private fun View.texts(): List<CharSequence> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() } else listOfNotNull((this as? TextView)?.text)

    @Test
    fun feedOpensAtIndexWithItsAuthorLoadsMoreAndFollowsThePage() {
        val activity = open(1)
        val feed = activity.feed()
        val pager = feed.viewDataBinding.viewPager
        val author = activity.author().viewDataBinding
        // The first page of the feed adds v9; v0, the first video, is not added twice.
        idleUntil { pager.adapter!!.count == 4 && author.tvName.text == "乙" && "乙的作品" in author.mViewPager.texts() }
        // Index 1 from the params is the page shown first.
        assertEquals(1, pager.currentItem)
        assertTrue(feed.plays(1))
        assertEquals("3个作品", author.tvSubtitle.text)

        author.btnShare.performClick()
        val share = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser's inner intent ends with the share url of author a1.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("http://127.0.0.1:8866/share/a1"))

        pager.setCurrentItem(2, false)
        // Moving the feed to page 2 switches the author page to that video's author.
        idleUntil { author.tvName.text == "作者2" }
        assertTrue(feed.plays(2))
    }

    @Test
    fun jumpToAuthorThenBackReturnsToTheFeedAndTheFeedsBackCloses() {
        val activity = open(0)
        RxBus.getInstance().post(JumpWitnessPersonal())
        // The event moves the outer pager to the author page, at index 1.
        idleUntil { activity.mBinding.viewPager.currentItem == 1 }
        // Back on the author page is consumed: it returns to the feed instead of finishing the
        // activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(0, activity.mBinding.viewPager.currentItem)
        assertFalse(activity.isFinishing)

        activity.feed().viewDataBinding.backButton.performClick()
        idleUntil { activity.isFinishing }
    }

    @Test
    fun sharePosterHandsThePosterWithCoverAndUrlToTheShareSheet() {
        open(0)
        RxBus.getInstance().post(SharePosterEvent("v0"))
        // The chooser is waited for, since it is not started within the post call.
        idleUntil { app.peekNextStartedActivity() != null }
        val send = app.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("视频0\nhttp://127.0.0.1:8866/share/v0", send.getStringExtra(Intent.EXTRA_TEXT))
        // The URI's last segment is the cache file name that ShareService writes.
        assertEquals("poster.png", send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.lastPathSegment)
        assertTrue(File(RuntimeEnvironment.getApplication().cacheDir, "poster.png").length() > 0)
    }

    @Test
    fun authorPageShowsARetryTipWhenTheLoadFailsAndLoadsOnTap() {
        val port = backend.server.port()
        // Stopping the server first makes the author page's first load fail.
        backend.server.stop()
        val author = open(1).author().viewDataBinding
        idleUntil { author.tipsContainer.visibility == View.VISIBLE }
        // Restarting on the same port with the same data lets the retry tap succeed.
        backend.server = BackendServer.start(File("src/test/resources/backend/ben"), port)
        author.tipsContainer.getChildAt(0).performClick()
        idleUntil { author.tvName.text == "乙" }
        assertEquals(View.GONE, author.tipsContainer.visibility)
    }
}
