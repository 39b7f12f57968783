package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.xhnmedia.videoplay.model.VideoPlayerHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 构建视频分页内容
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoPagerContent(
    model: VideoPlayerHomeViewModel,
    pagerState: PagerState,
    isPlaying: MutableState<Boolean>,
    playerView: MutableState<PlayerView?>,
    showCover: MutableState<Boolean>,
    showControls: MutableState<Boolean>,
    scope: CoroutineScope
) {
    // Skipping the pager for an empty list also keeps model.videoList.size above zero for the
    // modulo in onPlayNext; with 5 videos and the current page at 4, the next page is (4 + 1) % 5
    // = 0.
    if (model.videoList.isNotEmpty()) {
        // Swiping between pages works only while isPlaying is true, and this lambda runs for each
        // page the pager composes, with that page's index.
        VerticalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            userScrollEnabled = isPlaying.value,
        ) { index ->
            val videoUrl: String = getVideoViewModelAt(model, index).videoPackage.video.url
            // The same index is looked up a second time so that the whole view model is passed
            // along with its URL; onPlayNext below reads pagerState.currentPage when it is called,
            // not when the page is composed.
            val videoViewModel = getVideoViewModelAt(model, index)
            // Moves to the next page, wrapping around to the first one after the last
            val onPlayNext: () -> Unit = {
                val currentPage = pagerState.currentPage
                val nextPage = (currentPage + 1) % model.videoList.size
                scope.launch { pagerState.animateScrollToPage(nextPage) }
            }
            // Only the page that matches pagerState.currentPage gets true; every other page the
            // pager composes gets false, while all of them share the same showCover, showControls
            // and isPlaying states.
            val isCurrentPage = index == pagerState.currentPage
            // Every page receives the same playerView state.
            VideoPlayerItem(
                videoViewModel = videoViewModel,
                videoUrl = videoUrl,
                onPlayNext = onPlayNext,
                isCurrentPage = isCurrentPage,
                playerView = playerView,
                showCover = showCover,
                showControls = showControls,
                isPlaying = isPlaying
            )
        }
    }
}
