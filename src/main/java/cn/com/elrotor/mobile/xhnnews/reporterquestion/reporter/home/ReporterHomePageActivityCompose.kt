/*
 * Shows one reporter's home page. onCreate requests the reporter's detail, and TipsComposable gets
 * status with loadDetail as its callbacks. On success, MyBody draws either the full header or the
 * compact action bar, then a two-tab row over a pager of the two lists. A nested-scroll connection
 * watches the current page's list and tells StatusBarUpdater, which holds the collapsed flag, when
 * the list reaches or leaves its top. That flag swaps header and bar.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import android.os.Bundle
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.lifecycleScope
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.modifierext.onClick
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.composebase.tips.TipsComposable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.xhnnews.R
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.AddFocusUtil
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel
import kotlinx.coroutines.launch

/**
 * The reporter home page of the reporter [REPORTER_ID]: the profile header, which collapses into the
 * compact action bar as the current list scrolls, above the tabs and pager of the portfolio and Q&A lists.
 */
class ReporterHomePageActivityCompose : BaseComposeActivity() {
    private val status = mutableStateOf(ViewStatus.LOADING)
    /**
     * This stays null until a response parses, and ComposableContent draws no body while it is
     * null, whatever status says.
     */
    private val detail = mutableStateOf<ReporterHomeDetailViewModel?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadDetail()
    }

    /** The query fields naming this page's reporter to the back end's lists. */
    fun getReporterParams(): Map<String, String?> = mapOf("reporterId" to intent.getStringExtra(REPORTER_ID))

    /** The header's follow button: follows or unfollows the reporter. */
    fun onDetailAction(model: ReporterHomeDetailViewModel) {
        // This is the same call the action bar's follow icon makes, so both follow buttons share
        // one code path over the same model.
        lifecycleScope.launch { reporterFocus(model) }
    }

    /** The action bar's share button: shares the reporter's page. */
    fun handleActionBarClick(model: ReporterHomeDetailViewModel) =
        SPIInstance.shareService.share(this, model.shareUrl, model.reporterName, model.description, model.reporterAvatar) { null }

    private fun loadDetail() {
        status.value = ViewStatus.LOADING
        // The detail comes from AddFocusUtil.REPORTERS, the path whose follow and unfollow
        // subpaths AddFocusUtil calls. It is keyed by id, read from the same intent extra that
        // getReporterParams sends as reporterId.
        VocNetwork.call(AddFocusUtil.REPORTERS, mapOf("id" to intent.getStringExtra(REPORTER_ID)), onFail = { status.value = ViewStatus.ERROR }) { data ->
            detail.value = GsonUtils.fromJsonList(data, ReporterHomeDetailViewModel::class.java).firstOrNull()
            // An empty array gives null from firstOrNull and so EMPTY; with several entries, only
            // the first is shown. detail is set before status, so SUCCESS is never set while
            // detail is still null.
            status.value = if (detail.value == null) ViewStatus.EMPTY else ViewStatus.SUCCESS
        }
    }

    /**
     * loadDetail is passed for both TipsComposable callbacks, so whichever one is invoked reloads
     * from LOADING.
     */
    @Composable
    override fun ComposableContent() = TipsComposable(status, ::loadDetail, ::loadDetail) { detail.value?.let { MyBody(it) } }

    @Composable
    private fun MyBody(model: ReporterHomeDetailViewModel) {
        val tabs = remember { listOf(0, 1) }
        val pagerState = rememberPagerState { tabs.size }
        val scope = rememberCoroutineScope()
        // This holds one LazyListState per page. The pager receives it, and PagerLazyStateProvider
        // looks up the current page's state in it.
        val listStates = remember { HashMap<Int, LazyListState>() }
        val collapsed = remember { mutableStateOf(false) }
        // This is remembered once, so the connection, StatusBarUpdater and PagerLazyStateProvider
        // keep the pagerState and map of the first composition.
        val header = remember {
            val onExpand = StatusBarUpdater(collapsed, this)
            val currentList = PagerLazyStateProvider(listStates, pagerState)
            // The header shows while the current list is at its top.
            object : NestedScrollConnection {
                override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
                    val expand = !currentList().canScrollBackward
                    // This acts only when the list's position disagrees with collapsed. At the top
                    // (expand true) while collapsed is true, it passes true. Scrolled down (expand
                    // false) while collapsed is false, it passes false. Otherwise the scroll
                    // changes nothing.
                    if (expand == collapsed.value) onExpand(expand)
                    // Returning zero consumes none of the leftover scroll, so the lists and pager
                    // scroll as if this connection were absent.
                    return Offset.Zero
                }
            }
        }
        val pager = remember { ReporterDetailPager(listStates, this) }
        Column(Modifier.fillMaxSize().background(Color.White).nestedScroll(header)) {
            AnimatedVisibility(collapsed.value) {
                with(ReporterHomePageActionBar(model, this@ReporterHomePageActivityCompose)) { renderActionBar() }
            }
            // Exactly one of the two is visible at a time. AnimatedVisibility removes the hidden
            // one from composition after its exit, so Header's expanded state starts false again
            // each time it returns.
            AnimatedVisibility(!collapsed.value) { Header(model) }
            TabRow(pagerState.currentPage, containerColor = Color.White, indicator = { TabIndicatorRenderer(pagerState)(it) }, divider = {}) {
                ReporterDetailPageTabs(tabs, pagerState, scope).renderPageTabs()
            }
            // weight(1f) gives the pager the height left under the tabs, and Top alignment keeps
            // short pages at the top.
            HorizontalPager(pagerState, Modifier.weight(1f), verticalAlignment = Alignment.Top) { with(pager) { renderPage(it) } }
        }
    }

    @Composable
    private fun Header(model: ReporterHomeDetailViewModel) {
        val expanded = remember { mutableStateOf(false) }
        Column(Modifier.fillMaxWidth().padding(16.dimenDp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                VocAsyncImage(model.reporterAvatar, Modifier.size(56.dimenDp).clip(CircleShape), errorId = R.mipmap.pc_default_head)
                VocText(model.reporterName, Modifier.weight(1f).padding(horizontal = 12.dimenDp), Color(0xFF191F24), 18.dimenSp, FontWeight.Bold)
                val focused = model.isFocused.value
                VocAsyncImage(
                    if (focused) R.mipmap.ic_reporter_focus_on else R.mipmap.ic_reporter_focus_off,
                    Modifier.size(44.dimenDp, 17.dimenDp).semantics { contentDescription = if (focused) "已关注" else "关注" }
                        .onClick(remember(model) { ClickActionLambda(this@ReporterHomePageActivityCompose, model) })
                )
            }
            remember(model) { ExpandToggleText(model, expanded) }()
            // onClick is applied outside the padding, so the tappable area includes the pill's 14
            // by 5 dp padding.
            VocText(
                "向TA提问",
                Modifier.padding(top = 8.dimenDp).clip(RoundedCornerShape(14.dimenDp)).background(Color(0xFFDDAF7C))
                    .onClick(remember(model) { SelectReporterAction(model) }).padding(14.dimenDp, 5.dimenDp),
                Color.White, 14.dimenSp
            )
        }
    }

    companion object {
        /** The intent extra naming the reporter. */
        const val REPORTER_ID = "reporterId"
    }
}
