/*
 * Draws the seek-preview overlay shown while a video is dragged horizontally, and supplies the
 * position, duration and time text that overlay needs. Each helper reads from the given ExoPlayer
 * when one is passed, and otherwise from the VideoHomePlayer singleton for playerType 0 or the
 * VideoDetailPlayer singleton for any other type. The composable adds the drag offset to the
 * current progress in permille, scaled so that one screen width equals the full duration. It uses
 * that sum for the preview time, the bar and the thumb. While isDragging is false, only the padded
 * outer box is laid out and nothing is drawn.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCompose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.mobile.common.utils.Tools

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

import xyz.doikki.videoplayer.util.PlayerUtils

/**
 * isDragging gates every visible element. offset is the horizontal drag distance in pixels,
 * negative for a leftward drag. collectionId only changes the bottom padding.
 */
@Composable
fun VideoPlayerScrollableCompose(
    data: VideoViewModel,
    isDragging: MutableState<Boolean>,
    offset: MutableFloatState,
    collectionId: MutableState<String>? = null,
    playerType: Int = 0,
    player: ExoPlayer? = null
) {
    // Screen width in pixels: offset times 1000 divided by this turns the drag distance into
    // permille, so dragging across the whole screen covers the whole duration.
    val screenWidth = Tools.getScreenWidth(LocalContext.current).toFloat()
    // The bottom inset is only added when the video is in a collection, which lifts the overlay
    // above the collection row.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = if (!collectionId?.value.isNullOrEmpty()) scaledDp(35) else 0.dp)
    ) {
        // 顶部时间显示
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = scaledDp(30)),
            horizontalArrangement = Arrangement.Center
        ) {
            if (isDragging.value){
                // The preview time is (permille plus drag permille, at most 1000) multiplied by the
                // duration, divided by 1000. For example, 250 + 500 = 750 of 120000 ms gives 90000 ms.
                VocText(
                    text = getDurationMs(player, playerType)?.let { PlayerUtils.stringForTime(((getProgressPermille(player, playerType) + (offset.floatValue * 1000 / screenWidth)).coerceAtMost(1000f) * it / 1000).toInt()) } + " / " + getTotalTimeText(player, playerType),
                    modifier = Modifier.padding(scaledDp(5)),
                    color = Color.White,
                    fontSize = scaledSp(12),
                )
            }
        }
        // Start-aligned box, 13 scaled dp in from each side, in which the bar and the thumb
        // overlap. The thumb is moved by start padding, so its position is measured from the box's
        // left edge.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = scaledDp(13))
                .height(scaledDp(20))
                .background(Color.Transparent),
            contentAlignment = Alignment.CenterStart
        ) {
            // The bar divides the same permille sum by 1000 to get a fraction, without the cap at
            // 1000 that the time text applies.
            if (isDragging.value) {
                // 底部进度条
                LinearProgressIndicator(
                    progress = ((getProgressPermille(player, playerType) + (offset.floatValue * 1000 / screenWidth)) / 1000), // 根据滑动值更新进度
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(3)),

                    color = Color(0x8FF6F6F6),
                    trackColor = Color(0xFF4A413D),
                    strokeCap = StrokeCap.Round,
                )
                // 根据当前进度位置显示指针
                // 计算指针的位置
                val progressPosition =
                    if (((getProgressPermille(player, playerType) + (offset.floatValue * 1000 / screenWidth)) / 1000) > 0f) {
                        (((getProgressPermille(player, playerType) + (offset.floatValue * 1000 / screenWidth)) / 1000).coerceAtMost(1f) * scaledDp(291).value).dp
                    } else {
                        0.dp
                    }

                // The thumb's start padding comes from the position computed above. A non-positive
                // fraction keeps it at the left edge; otherwise the fraction is capped at 1 and
                // multiplied by 291 scaled dp, so 0.5 gives about 145.5.
                Spacer(
                    modifier = Modifier
                        .padding(start = progressPosition)  // 根据进度位置动态调整
                        .width(scaledDp(3))
                        .height(scaledDp(9))  // 设置指针高度
                        .background(Color.White, RoundedCornerShape(scaledDp(2)))
                )
            }
        }

        if (isDragging.value) {
            // Thin black line along the bottom edge, shown only during a drag.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(1))
                    .background(Color.Black)
                    .align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * With an ExoPlayer, its millisecond duration is narrowed to Int before formatting. Without one,
 * the singleton's own formatted text is returned.
 */
fun getTotalTimeText(player: ExoPlayer?, playerType: Int): String {
    return if (player != null) {
        PlayerUtils.stringForTime(player.duration.toInt())
    } else {
        if (playerType == 0) VideoHomePlayer.getInstance().getDurationText() else VideoDetailPlayer.getInstance().getDurationText()
    }
}

/**
 * Returns whole permille of playback, truncated, so 30000 ms of 120000 ms gives 250. When the
 * ExoPlayer's duration is not positive, as when it is not yet known, the singleton's progress is
 * used instead, even though a player was passed.
 */
fun getProgressPermille(player: ExoPlayer?, playerType: Int): Float {
    if (player != null) {
        val duration = player.duration
        val currentPosition = player.currentPosition
        if (duration > 0) {
            return (currentPosition * 1.0 / duration * 1000).toInt().toFloat()
        }
    }
    return if (playerType == 0) VideoHomePlayer.getInstance().getProgress() else VideoDetailPlayer.getInstance().getProgress()
}

/**
 * Returns the ExoPlayer's duration unchanged, without the positive check used for progress. The
 * preview time is formatted only when this result is non-null.
 */
fun getDurationMs(player: ExoPlayer?, playerType: Int): Long? {
    return if (player != null) {
        player.duration
    } else {
        if (playerType == 0) VideoHomePlayer.getInstance().getDuration() else VideoDetailPlayer.getInstance().getDuration()
    }
}
