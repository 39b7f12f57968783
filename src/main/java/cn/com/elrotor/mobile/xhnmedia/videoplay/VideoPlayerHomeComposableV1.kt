package cn.com.elrotor.mobile.xhnmedia.videoplay

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.media3.ui.PlayerView
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.VideoPlayerItem
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * One page of the full-screen video feed: [item] as a VideoPlayerItem under its cover while [isShowCover];
 * it plays only while [isCurrentPage] (its view then in [playerView]) and calls [onPlayNext] when it ends.
 */
@Composable
fun VideoPlayerHomeComposableV1(
    item: VideoViewModel,
    isShowCover: MutableState<Boolean>,
    isCurrentPage: Boolean,
    onPlayNext: () -> Unit,
    playerView: MutableState<PlayerView?> = remember { mutableStateOf(null) }
) = VideoPlayerItem(
    item,
    item.videoPackage.video.url,
    onPlayNext,
    isCurrentPage,
    playerView,
    isShowCover,
    remember { mutableStateOf(!isShowCover.value) },
    remember { mutableStateOf(false) }
)
