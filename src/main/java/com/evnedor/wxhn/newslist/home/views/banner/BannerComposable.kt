/*
 * Shows a banner carousel that loops through the view model's bannerList by mapping each virtual
 * page to page % size. The string bannerType chooses the height, the insets, the indicator style
 * and the extra overlays. BannerComposable creates one PagerState and shares it with the pager,
 * the indicators, the type "5" crossfade backdrop and BannerController. When bannerAutoPlay is
 * non-negative, BannerController moves that same state forward one page at a time. It does so
 * either after a configured delay or when the singleton video player's event value changes, and
 * only while the composable status is ON_RESUMED.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.parseColor
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.mvvm.composablemodel.ListScrollStatus
import cn.com.elrotor.mobile.common.basicdata.appconfig.AppConfigInstance
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.common.views.VocAsyncImage

import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview.BannerVideoPlayerV2

import kotlinx.coroutines.delay

/**
 * Builds the banner for one BannerViewModel. Every page lookup here and in BannerController takes
 * the page modulo bannerList.size, so the list must hold at least one item. The pager starts at
 * page 0 out of Int.MAX_VALUE pages, so paging forward never runs out of pages.
 */
@ExperimentalFoundationApi
@Composable
fun BannerComposable(
    item: BannerViewModel,
) {
    // 页数不限，按 page % size 循环取数据
    val pagerState = rememberPagerState { Int.MAX_VALUE }

    // Types "1" and any unlisted type get 180, "4" gets 320, "5" gets 166, and "6" and "99" get
    // 94, all scaled. This is the height of the box's content; any padding added before it makes
    // the box taller.
    val height = when (item.bannerType) {
        "1" -> 180.scaledDp
        "4" -> 320.scaledDp
        "5" -> 166.scaledDp
        "6" -> 94.scaledDp
        "99" -> 94.scaledDp
        else -> 180.scaledDp
    }

    // Only type "6" gets a 13 top inset on the outer column. It is also the only type that gets
    // the grey spacer below the box.
    Column(
        modifier = Modifier
            .padding(
                if (item.bannerType == "6") {
                    PaddingValues(top = 13.scaledDp)
                } else {
                    PaddingValues()
                }
            )
            .fillMaxWidth()
    ) {
        // Types "5" and "6" inset the banner by 13 on the start, end and bottom. Because the
        // padding comes before height, the inset adds to the fixed height instead of shrinking it.
        Box(
            modifier = Modifier
                .padding(
                    if (item.bannerType == "5" || item.bannerType == "6") {
                        PaddingValues(
                            start = 13.scaledDp,
                            end = 13.scaledDp,
                            bottom = 13.scaledDp
                        )
                    } else {
                        PaddingValues()
                    }
                )
                .fillMaxWidth()
                .height(height)
        ) {
            // Type "5" draws a crossfading copy of the current item first, so the pager below is
            // drawn on top of it.
            if (item.bannerType == "5") {
                // Starts as null, so the crossfade draws nothing until the effect below sets the
                // first item.
                var newsAd by remember { mutableStateOf<News_ad?>(null) }
                Crossfade(
                    targetState = newsAd,
                    modifier = Modifier.fillMaxSize(),
                    animationSpec = tween(durationMillis = 350, easing = FastOutSlowInEasing),
                    label = ""
                ) { input ->
                    if (input != null) {
                        // The backdrop copy uses currentPage as its page and is passed
                        // swipeEnabled = false.
                        BannerItemComposable(
                            Modifier.fillMaxSize(),
                            input,
                            pagerState,
                            pagerState.currentPage,
                            item.composableStatus,
                            swipeEnabled = false
                        )
                    }

                }
                // Runs again on every currentPage change and retargets the 350 ms crossfade. For
                // example, with 3 items and currentPage 7, it picks index 7 % 3 = 1.
                LaunchedEffect(pagerState.currentPage) {
                    newsAd = item.bannerList[pagerState.currentPage % item.bannerList.size]
                }
            }

            // 轮播组件
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxSize()
            ) { page ->
                val newsAd = item.bannerList[page % item.bannerList.size]
                // Each virtual page resolves to a real item; for example, page 5 with 3 items
                // shows index 2.
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // scrollEnabled is false only for type "5", and swipeEnabled is false only for
                    // type "6".
                    BannerItemComposable(
                        Modifier.fillMaxSize(),
                        newsAd,
                        pagerState,
                        page,
                        item.composableStatus,
                        scrollEnabled = (item.bannerType != "5"),
                        swipeEnabled = (item.bannerType != "6")
                    )
                }
            }

            // 指示器
            when {
                // Types "6" and "99" center the dot indicator at the bottom and pass targetEnable
                // = true. The else branch puts the dots at the bottom start instead.
                item.bannerType == "6" || item.bannerType == "99" -> {
                    // 指示器放在底部中央
                    BannerIndicator(
                        state = pagerState,
                        count = item.bannerList.size,
                        modifier = Modifier
                            .padding(horizontal = 10.scaledDp)
                            .padding(bottom = 16.scaledDp)
                            .align(Alignment.BottomCenter),
                        dotPadding = 4.scaledDp,
                        targetEnable = true
                    )
                }
                item.bannerType == "5" -> {
                    // Splits a 274-unit track into equal bars with 6-unit gaps, using integer
                    // division. For example, 4 items give (274 - 3 * 6) / 4 = 64 per bar. The bar
                    // width and gap are scaled, but the 0.8 bar height is a plain dp value.
                    val width = (274 - (item.bannerList.size - 1) * 6) / item.bannerList.size
                    BannerIndicatorByType5And6(
                        state = pagerState,
                        count = item.bannerList.size,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 10.scaledDp)
                            .padding(bottom = 16.scaledDp)
                            .align(Alignment.BottomStart),
                        width = width.scaledDp,
                        height = 0.8f.dp,
                        padding = 6.scaledDp
                    )
                }
                else -> {
                    // 指示器放在底部左侧
                    BannerIndicator(
                        state = pagerState,
                        count = item.bannerList.size,
                        modifier = Modifier
                            .padding(horizontal = 10.scaledDp)
                            .padding(bottom = 16.scaledDp)
                            .align(Alignment.BottomStart),
                        dotPadding = 4.scaledDp
                    )
                }
            }

            // 更多入口
            if ("1" == item.moreFlag) {
                // The "更多" tag appears only when moreFlag is "1" and moreUrl is neither null nor
                // empty. It is aligned to the top end and rounded only on its start corners.
                if (!item.moreUrl.isNullOrEmpty()) {
                    // 右上角 更多
                    Row(
                        modifier = Modifier
                            .padding(
                                top = 10.scaledDp
                            )
                            .height(15.scaledDp)
                            .width(31.scaledDp)
                            .clip(
                                RoundedCornerShape(
                                    topStart = 1.scaledDp,
                                    bottomStart = 1.scaledDp
                                )
                            )
                            .background(parseColor("#33000000"))
                            .align(Alignment.TopEnd)
                            .clickable {
                                // On tap, passes the application context and moreUrl to
                                // SPIInstance.instance.appToM.
                                SPIInstance.instance.appToM(ComposeBaseApplication.context, item.moreUrl)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                    ) {
                        VocText(
                            text = "更多",
                            color = parseColor("#CCFFFFFF"),
                            fontSize = 9.scaledSp,
                        )

                        VocAsyncImage(
                            modifier = Modifier
                                .padding(start = 1.scaledDp)
                                .height(height = 6.scaledDp)
                                .width(width = 4.scaledDp),
                            model = R.mipmap.ic_banner_more,
                        )
                    }
                }
            }

            // 右上角展示 广告 两个字
            if (item.bannerType == "99") {
                // Type "99" adds the "广告" label at the top end. The padding before clip and
                // background acts as an outer margin, and the padding after them sets the space
                // inside the dark background.
                VocText(
                    text = "广告",
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(9.scaledDp)
                        .clip(RoundedCornerShape(2.scaledDp))
                        .background(parseColor("#80000000"))
                        .padding(horizontal = 8.scaledDp, vertical = 2.scaledDp),
                    color = Color.White,
                    fontSize = 11.scaledSp
                )
            }
        }

        // Only type "6" ends with a 9-high light grey strip below the banner.
        if (item.bannerType == "6") {
            // 底部分隔，浅灰色填充
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(9.scaledDp)
                    .background(parseColor("#F8F8F8"))
            )
        }
    }
    // The controller is added only when bannerAutoPlay is non-negative; otherwise nothing advances
    // the pager automatically.
    if (AppConfigInstance.bannerAutoPlay.value >= 0) {
        BannerController(item, pagerState)
    }
}

/**
 * Drives auto-advance with up to two effects that share the pager state. One is a timed path that
 * is keyed on settledPage, so each settled page starts a new countdown. The other is a video-event
 * path, used only when Tools.isBigScreen() is false. On those screens, items with a miniUrl are
 * left to the event path.
 */
@Composable
fun BannerController(
    item: BannerViewModel,
    pagerState: PagerState
) {
    // The delay in seconds comes from lbo_time and falls back to 4 when appConfig is null. With 4,
    // the effect waits 4000 ms.
    val timeout = AppConfigInstance.appConfig?.lbo_time ?: 4
    // A change in scroll status, settled page or composable status cancels a pending delay and
    // starts the countdown again. Advancing one page changes settledPage, which restarts the
    // effect and keeps the loop going.
    LaunchedEffect(
        item.isListScrollInProgress().value,
        pagerState.settledPage,
        item.composableStatus.value
    ) {
        // When the status is not ON_RESUMED, the effect does nothing. It runs again once the
        // status, which is one of its keys, changes.
        if (item.composableStatus.value != ComposableStatus.ON_RESUMED) {
            return@LaunchedEffect
        }

        // On big screens every item advances on the timer. Otherwise only items without a miniUrl
        // do.
        val isBigScreen = Tools.isBigScreen()
        // 大屏或者当前项没有视频链接时，正常轮播
        if (isBigScreen || item.bannerList[pagerState.currentPage % item.bannerList.size].miniUrl.isNullOrEmpty()) {
            delay(timeout * 1000L)
            // The scroll status is read again after the delay, so a list that started scrolling in
            // the meantime skips this advance. The status change then restarts the effect.
            if (item.isListScrollInProgress().value != ListScrollStatus.SCROLLING) {
                // Moves forward one page in 250 ms. Because there are Int.MAX_VALUE pages,
                // currentPage + 1 keeps cycling through the list through the modulo lookup.
                pagerState.animateScrollToPage(
                    pagerState.currentPage + 1,
                    animationSpec = tween(250)
                )
            }
        }
    }
    // Whether this second effect exists is decided during composition from Tools.isBigScreen().
    if (!Tools.isBigScreen()) { // 非大屏时，根据视频播放状态继续轮播
        // Keyed on scroll status, the singleton player's videoPlayerEnableEvent and composable
        // status, but not on the page. So it reacts to player events rather than to page changes.
        LaunchedEffect(
            item.isListScrollInProgress().value,
            BannerVideoPlayerV2.getSingleInstance().videoPlayerEnableEvent.value,
            item.composableStatus.value
        ) {
            if (item.composableStatus.value != ComposableStatus.ON_RESUMED) {
                return@LaunchedEffect
            }
            // Uses the same modulo lookup as the pager to find the item that is showing now.
            val noVideoLink =
                item.bannerList[pagerState.currentPage % item.bannerList.size].miniUrl.isNullOrEmpty()
            // Items without a miniUrl return here because the timed effect already advances them.
            if (noVideoLink) { // 当前列表项 没有视频链接时，停止轮播
                return@LaunchedEffect
            }

            // Event values 5 and -1 each move forward one page in 350 ms when the pager can scroll
            // forward. Any other value leaves the page where it is.
            if (BannerVideoPlayerV2.getSingleInstance().videoPlayerEnableEvent.value == 5) {
                if (pagerState.canScrollForward) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = tween(350)
                    )
                }
            } else if (BannerVideoPlayerV2.getSingleInstance().videoPlayerEnableEvent.value == -1) {
                // Same advance as the branch for value 5, with the same canScrollForward guard.
                if (pagerState.canScrollForward) {
                    pagerState.animateScrollToPage(
                        pagerState.currentPage + 1,
                        animationSpec = tween(350)
                    )
                }
            }
        }
    }
}
