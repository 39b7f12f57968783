/*
 * Draws the pieces of the list's banner carousel with Jetpack Compose. One piece is a page that
 * shows one News_ad's picture and title. Two indicator rows mark the pager's page. A service ties
 * BannerViewModel to BannerComposable, which draws the whole banner. The indicators read the
 * PagerState that the pager shares, so they recompose when its page changes, and a tap on a page
 * is handed to SPIInstance.appToM with the entry's url.
 */
package com.evnedor.wxhn.newslist.home.views.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.parseColor
import cn.com.elrotor.composebase.mvvm.composablemodel.ComposableStatus
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService
import cn.com.elrotor.mobile.common.db.tables.News_ad
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage

/** One banner page: the entry's picture with its title along the bottom; a tap opens its link. */
@Composable
fun BannerItemComposable(
    modifier: Modifier, newsAd: News_ad, pagerState: PagerState, page: Int, composableStatus: State<ComposableStatus>,
    scrollEnabled: Boolean = true, swipeEnabled: Boolean = true
) {
    // The context is read here because the click lambda below runs outside composition, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // The dark grey background lies under the picture, so it shows wherever the picture has not
    // drawn. The whole page, text included, is one tap target.
    Box(modifier.background(Color.DarkGray).clickable { SPIInstance.appToM(context, newsAd.url) }) {
        VocAsyncImage(newsAd.pic, Modifier.fillMaxSize(), ContentScale.Crop)
        // A null title shows as an empty strip. The text keeps to one line and ends with an
        // ellipsis, and it has 26 of padding at the bottom against 6 at the top.
        VocText(
            newsAd.title.orEmpty(),
            Modifier.align(Alignment.BottomStart).fillMaxWidth().background(parseColor("#66000000"))
                .padding(start = 10.scaledDp, end = 10.scaledDp, top = 6.scaledDp, bottom = 26.scaledDp),
            Color.White, 15.scaledSp, overflow = TextOverflow.Ellipsis, maxLines = 1
        )
    }
}

/** The banner's dots, the shown page's white; with [targetEnable] it marks the page being scrolled to. */
@Composable
fun BannerIndicator(state: PagerState, count: Int, modifier: Modifier, dotPadding: Dp, targetEnable: Boolean = false) {
    // The modulo maps the pager's page onto a dot, so a pager with more pages than count still
    // lights exactly one; for example, page 7 over 3 entries gives 7 % 3 = dot 1. A count of 0
    // throws ArithmeticException here. targetPage is where a scroll is heading, so with
    // targetEnable the dot moves as a swipe starts rather than when it settles.
    val current = (if (targetEnable) state.targetPage else state.currentPage) % count
    Row(modifier) {
        // `it` is the dot's index, from 0 to count - 1, and it is compared against current to pick
        // the white dot.
        repeat(count) {
            Box(
                Modifier.padding(end = dotPadding).size(6.scaledDp)
                    .background(if (it == current) Color.White else parseColor("#80FFFFFF"), CircleShape)
            )
        }
    }
}

/** The banner's bars of styles 5 and 6, [width] by [height] each, the shown page's white. */
@Composable
fun BannerIndicatorByType5And6(state: PagerState, count: Int, modifier: Modifier, width: Dp, height: Dp, padding: Dp) {
    Row(modifier) {
        repeat(count) {
            // This uses the same modulo mapping as BannerIndicator but always reads currentPage,
            // and it draws unrounded bars instead of circles.
            Box(
                Modifier.padding(end = padding).size(width, height)
                    .background(if (it == state.currentPage % count) Color.White else parseColor("#80FFFFFF"))
            )
        }
    }
}

/** Draws the list's banners. */
class BannerComposableService : INewsListComposableService<BannerViewModel> {
    /**
     * type is the fully qualified class name of BannerViewModel, which is the key this service
     * reports for the models it draws.
     */
    override val type: String get() = BannerViewModel::class.java.name

    /**
     * The opt-in lets this lambda call BannerComposable, which needs ExperimentalFoundationApi.
     */
    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    override val content: @Composable (BannerViewModel) -> Unit = { BannerComposable(it) }
}
