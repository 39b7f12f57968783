/*
 * Draws a video's bottom control strip and turns horizontal drags on it into a seek on the
 * ExoPlayer. The strip is one row holding an exit label, a progress slider and a speed label.
 * speed and isDragging are state the caller owns: taps on the speed label write speed, the drag
 * gesture writes isDragging, and isDragging chooses which slider is drawn. During a drag,
 * dragOffset collects pixels and the preview slider shows the target. On release, the offset is
 * scaled against the screen width into thousandths, added to the player's progress, and seeked to.
 * The exit label only calls composableInvisibleAction.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer

import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.clickAction
import cn.com.elrotor.mobile.common.utils.FontSizeUtil
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.ExoPlayerUtils

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun VideoPlayerHomePureComposableV1(speed: MutableState<Float>, isDragging : MutableState<Boolean>,exoPlayer: ExoPlayer,composableInvisibleAction: () -> Unit) {
    // Taps cycle through this array in order: 0.5, 1.0, 1.5, 2.0 and back. The match below
    // compares floats exactly, so only these literal values select their index.
    val speeds = floatArrayOf(0.5f, 1.0f, 1.5f ,2.0f)
    // This is a plain local rather than remembered state. The tap lambda increments its captured
    // copy, and the write to speed recomposes this function, which recomputes the index from
    // speed.
    var index = 0
    // This holds the playback progress as the per-mille value the idle slider expects, read once
    // per composition.
    var progress = ExoPlayerUtils.getProgress(exoPlayer)
    val context = LocalContext.current
    // The full screen width maps to the whole 0..1000 range. With 1080 px, a 108 px drag moves the
    // target by 100, a tenth of the duration. The row itself is narrower than this by its 15 dp
    // padding on each side.
    val screenWidth = Tools.getScreenWidth(context)
    // This is remembered so the accumulated horizontal drag in pixels survives the recompositions
    // that writing isDragging triggers. It returns to 0 at drag end and at drag cancel.
    val dragOffset = remember { mutableFloatStateOf(0f) }

    // The index is recomputed from speed on every composition. If speed matches none of the listed
    // values, it stays 0, so the next tap selects 1.0.
    for (i in speeds.indices) {
        if (speed.value == speeds[i])
            index = i
    }

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // pointerInput follows padding and height, so only the 30 dp high inner strip takes drags,
        // not the 15 dp padding. On release the seek target is (progress + offset × 1000 /
        // screenWidth) / 1000 of the duration. For example, at 1080 px, progress 200 and a 540 px
        // drag give 200 + 500 = 700, so a 60 000 ms video seeks to 42 000 ms. Progress is read
        // again at release, so playback that advanced during the drag moves the target with it.
        Row(
            modifier = Modifier.fillMaxWidth().padding(scaledDp(15)).height(scaledDp(30)).background(Color.Transparent)
                .align(Alignment.BottomCenter)
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so this gesture block is not restarted on
                    // recomposition and keeps the exoPlayer and screenWidth captured at first
                    // composition.
                    detectHorizontalDragGestures(
                        onDragStart = {
                            isDragging.value = true
                        },
                        onDragEnd = {
                            isDragging.value = false
                            val currentProgress = ExoPlayerUtils.getProgress(exoPlayer)
                            val targetProgress = (currentProgress + (dragOffset.floatValue * 1000 / screenWidth)) / 1000
                            val durationMs = exoPlayer.duration
                            exoPlayer.seekTo((targetProgress * durationMs).toLong())
                            dragOffset.floatValue = 0f
                        },
                        onDragCancel = {
                            isDragging.value = false
                            dragOffset.floatValue = 0f
                        },
                        onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                            isDragging.value = true
                            val max = 1000f
                            val min = 1f
                            // Only accept the drag while the resulting position stays within the per-mille range
                            if ((dragOffset.floatValue * max / screenWidth
                                        + ExoPlayerUtils.getProgress(exoPlayer)
                                        + dragAmount * max / screenWidth).toInt() <= 1000f
                            ) {
                                // Together with the upper check, a drag step is added only while
                                // the combined value stays between 1 and 1000. Otherwise that step
                                // is dropped.
                                if ((dragOffset.floatValue * max / screenWidth
                                            + ExoPlayerUtils.getProgress(exoPlayer)
                                            + dragAmount * max / screenWidth).toInt() >= min
                                ) {
                                    // Example at screenWidth 1000 and progress 990 with no offset
                                    // yet: a step of +15 gives 1005 and is dropped, while +5 gives
                                    // 995 and is added. toInt truncates, so 1000.9 passes as 1000
                                    // while 0.9 fails as 0. A step that would overshoot is dropped
                                    // whole, not clamped.
                                    dragOffset.floatValue += dragAmount
                                }
                            }
                        }
                    )
                },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // clip comes before background, so the translucent fill takes the 2 dp rounded
            // corners. background comes before padding, so the fill spreads 5 dp and 3 dp around
            // the text.
            VocText("退出",
                modifier = Modifier
                    .clip(RoundedCornerShape(scaledDp(2)))
                    .background(Color(0x80333333))
                    .padding(horizontal = scaledDp(5),vertical = scaledDp(3))
                    .clickAction {
                        // Nothing else happens on this tap; hiding the controls or stopping
                        // playback is left to the caller's action.
                        composableInvisibleAction()
                    },
                color = Color(0xFFCACACA),
                fontSize = scaledSp(10, FontSizeUtil.fontSize.value!!.toInt()))
            // While dragging, a preview slider on a 0..1 scale replaces the playback slider on a
            // 0..1000 scale.
            if (isDragging.value){
                // Both branches take weight 1f, so the slider fills what the exit label and the 30
                // dp speed box leave. Its width therefore doesn't change when a drag starts or
                // ends.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(scaledDp(20))
                        .background(Color.Transparent),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // This uses the same formula as onDragEnd, so the preview thumb shows where
                    // the release will seek.
                    val currentProgress = ExoPlayerUtils.getProgress(exoPlayer)
                    // With no offset this is progress / 1000, so 250 shows as 0.25 on the 0..1
                    // range.
                    val targetProgress = (currentProgress + (dragOffset.floatValue * 1000 / screenWidth)) / 1000
                    // The slider is disabled and its callbacks are empty, so it only displays a
                    // value. Seeking comes from the row's drag gesture.
                    Slider(
                        value = targetProgress,
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(scaledDp(10)),
                        enabled = false,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color(0x8FF6F6F7),
                            inactiveTrackColor = Color(0xFF4A413D),
                            disabledActiveTrackColor = Color(0x8FF6F6F6),
                            disabledInactiveTrackColor = Color(0xFF4A413D),
                        ),
                        onValueChangeFinished = {},
                        thumb = {
                            Spacer(modifier = Modifier.size(scaledDp(10)).background(Color.White, CircleShape))
                        },
                        valueRange = 0f..1f
                    )
                }
            }else{
                Column(
                    modifier = Modifier.weight(1f)
                ){
                    // Since enabled is false, the disabled colours are the ones drawn and the
                    // track ignores touches. progress goes in unscaled because the range is
                    // 0..1000.
                    Slider(
                        value = progress,
                        onValueChange = {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(scaledDp(10)),
                        enabled = false,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color(0x8FF6F6F6),
                            inactiveTrackColor = Color(0xFF4A413D),
                            disabledActiveTrackColor = Color(0x8FF6F6F6),
                            disabledInactiveTrackColor = Color(0xFF4A413D),
                        ),
                        onValueChangeFinished = {},
                        thumb = {
                            Spacer(modifier = Modifier.size(scaledDp(10)).background(Color.White, CircleShape))
                        },
                        valueRange = 0f..1000f
                    )
                }
            }
            // The fixed 30 dp width keeps the slider width steady as the label changes between
            // values such as 0.5x and 2.0x.
            Row(
                modifier = Modifier.padding(end = scaledDp(1)).width(scaledDp(30)),
                horizontalArrangement = Arrangement.End
            ){
                // Float.toString gives the label, so 1.0f shows as 1.0x and 0.5f as 0.5x.
                VocText(
                    text = speed.value.toString() + "x",
                    modifier = Modifier
                        .width(scaledDp(30))
                        .align(Alignment.CenterVertically)
                        .clickAction {
                            // The index wraps with modulo, so tapping at 2.0 (index 3) gives 4 % 4
                            // = 0 and returns to 0.5.
                            index++
                            speed.value = speeds[index % speeds.size]
                        },
                    color = Color.White,
                    fontSize = scaledSp(11, FontSizeUtil.fontSize.value!!.toInt())
                )
            }
        }
        // A 1 dp black line is drawn along the bottom edge, beneath the control row.
        Spacer(
            modifier = Modifier.fillMaxWidth().height(scaledDp(1)).background(Color.Black)
                .align(Alignment.BottomCenter)
        )
    }
}
