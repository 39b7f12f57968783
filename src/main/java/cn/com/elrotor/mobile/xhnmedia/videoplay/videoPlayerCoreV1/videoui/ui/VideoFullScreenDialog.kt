/*
 * Shows a video full screen in a Compose dialog by moving an ExoPlayer's output from the caller's
 * PlayerView into a PlayerView owned by the dialog, and moves it back when the dialog closes.
 * VideoFullScreenDialog builds the dialog, hides the system bars, asks for landscape, copies the
 * activity window's attributes onto the dialog window once, and layers videoDialogCoverComposable
 * over the video. The cover draws a back button with the title, and a bottom seek strip. A
 * horizontal drag there adds up pixels in dragOffset, raises the caller-shared isDragging flag to
 * show a preview slider, and seeks the player when the drag ends. getDialogWindow supplies the
 * dialog window that the one-time window setup needs. Both ways of closing, system back and the
 * back icon, call switchTargetView before onDismissRequest, so the caller's view holds the player
 * again before the caller reacts.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.view.Window
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.foreground.ForegroundManager
import cn.com.elrotor.composebase.modifierext.onClick
import cn.com.elrotor.mobile.common.utils.Tools
import cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.ExoPlayerUtils
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * Must be composed while ForegroundManager.currentActivity is set, because it is dereferenced with
 * !! below and throws if null. isDragging belongs to the caller, so the caller can watch the drag
 * that the cover's gesture handler drives.
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoFullScreenDialog(
    videoModel: VideoViewModel,
    currentPlayerView: PlayerView,
    player: ExoPlayer,
    isDragging: MutableState<Boolean>,
    onPlayerViewCreated: (PlayerView) -> Unit,
    onDismissRequest: () -> Unit,
) {
    val context = LocalContext.current
    // Created once per composition and handed to onPlayerViewCreated right away, before the
    // dialog shows. The controller flag set here is overridden later by the AndroidView factory.
    val view = remember {
        PlayerView(context).apply {
            useController = true
            onPlayerViewCreated(this)
        }
    }
    // Starts false and flips to true once, after the SideEffect has written the dialog window
    // attributes.
    var windowsConfigured by remember {
        mutableStateOf(false)
    }
    // This activity window takes the immersive flags in the LaunchedEffect. The SideEffect reads
    // the activity again with a safe call and skips its setup if there is none.
    val activity = ForegroundManager.currentActivity!!
    val window = activity.window

    // A system dismissal, such as back press, first hands the video output back to
    // currentPlayerView and then tells the caller. The cover's back icon keeps the same order.
    Dialog(
        onDismissRequest = {
            PlayerView.switchTargetView(player, view, currentPlayerView)
            onDismissRequest.invoke()
        },
        properties = DialogProperties(
            dismissOnBackPress = true,
            // This is what creates the "fullscreen" dialog
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
    ) {
        // Keyed on Unit, so it runs once when the dialog content enters composition, not on later
        // recompositions. The orientation request is skipped when LocalContext is not itself an
        // Activity.
        LaunchedEffect(Unit) {
            // Media3's switchTargetView attaches the player to the new view and detaches it from
            // the old one, so only the dialog view renders from here on.
            PlayerView.switchTargetView(player, currentPlayerView, view)
            // Only the activity window gets these three flags here. The SideEffect below writes
            // them again, with the layout flags added, to both windows.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
        // activityWindow is the activity window. dialogWindow is the dialog's own window, which is
        // null when this content is not hosted in a dialog window. The setup below needs both.
        val activityWindow = ForegroundManager.currentActivity?.window
        val dialogWindow = getDialogWindow()

        // SideEffect runs after every successful recomposition. The windowsConfigured guard makes the
        // window setup run only once, on the first pass where both windows are found. Because
        // windowsConfigured is remembered outside the Dialog, it survives recompositions of the dialog
        // content.
        SideEffect {
            // On a recomposition where either window lookup returns null, nothing is applied and
            // the check repeats on the next pass.
            if (activityWindow != null && dialogWindow != null && !windowsConfigured) {
                activityWindow.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                // Hide navigation bars - swiping shows them transiently.
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                dialogWindow.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_FULLSCREEN
                                // Hide navigation bars - swiping shows them transiently.
                                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        )
                // Update the window attributes
                val windowAttributes = android.view.WindowManager.LayoutParams()
                // copyFrom brings over the activity's layout parameters, such as size and flags,
                // so the dialog covers the same area as the activity window.
                windowAttributes.copyFrom(activityWindow.attributes)
                // Restores the dialog's own window type after the copy, so the dialog keeps its
                // window type and does not take the activity's.
                windowAttributes.type = dialogWindow.attributes.type
                // Assigning the attributes pushes the new layout to the window manager. Changing
                // fields on the copy alone would have no effect.
                dialogWindow.attributes = windowAttributes
                // Writing windowsConfigured triggers one more recomposition. The guard above stops
                // that pass from applying the attributes again.
                windowsConfigured = true
            }
        }
        // The black box fills the dialog behind the video, so areas the video leaves uncovered
        // show black.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black)
        ) {
            // Tapping the video toggles between play and pause. The factory returns the remembered
            // view, not a new one, so the attached view is the same instance that switchTargetView
            // gave the player to.
            AndroidView(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Red)
                    .onClick {
                        player.apply {
                            // 处理播放和暂停
                            if (this.isPlaying) {
                                this.pause()
                            } else {
                                this.play()
                            }
                        }
                    },
                factory = {
                    view.apply {
                        // The built-in controller is turned off here, because taps go to the
                        // onClick toggle and the cover draws its own progress bar.
                        useController = false
                        // RESIZE_MODE_FILL stretches the video to fill the view whatever its
                        // aspect ratio, so no letterbox bars appear.
                        resizeMode = androidx.media3.ui.AspectRatioFrameLayout.RESIZE_MODE_FILL
                        setBackgroundColor(android.graphics.Color.TRANSPARENT)
                    }
                }
            )
            // Declared after the AndroidView, so it draws above the video inside the Box. Its back
            // action repeats the Dialog's dismissal order.
            videoDialogCoverComposable(videoModel, isDragging,player) {
                PlayerView.switchTargetView(player, view, currentPlayerView)
                onDismissRequest()
            }
        }
    }
}


/**
 * The content root of a Compose Dialog has a parent that implements DialogWindowProvider, which
 * exposes the dialog's Window. When the content is hosted anywhere else, the cast fails and the
 * result is null.
 */
@Composable
fun getDialogWindow(): Window? = (LocalView.current.parent as? DialogWindowProvider)?.window


@kotlin.OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun videoDialogCoverComposable(videoModel: VideoViewModel, isDragging: MutableState<Boolean>, exoPlayer: ExoPlayer, onDismissRequest: () -> Unit) {
    // Read once per composition and not observed as state. Only the idle slider uses it; the drag
    // code calls getProgress again each time.
    val currentProgress = ExoPlayerUtils.getProgress(exoPlayer)
    // Turns drag pixels into progress units: a drag across the whole totalWidth adds 1000 units,
    // the full timeline. With a width of 1080, a 270 px drag adds 250 units.
    val totalWidth = Tools.getScreenWidth(LocalContext.current)
    // Pixels dragged since the drag began, positive to the right. It is remembered, so it survives
    // the recompositions that isDragging triggers during a drag.
    val dragOffset = remember { mutableFloatStateOf(0.0f) }
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .height(dimenDp(41))
                .padding(start = dimenDp(13), end = dimenDp(13))
                .onClick {},
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier
                    .height(dimenDp(41))
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Calls the onDismissRequest passed in. From VideoFullScreenDialog, that lambda
                // moves the player back before telling the caller.
                Image(
                    painterResource(R.mipmap.icon_back_white),
                    contentDescription = "back_btn",
                    modifier = Modifier
                        .height(dimenDp(23))
                        .width(dimenDp(23))
                        .align(Alignment.CenterVertically)
                        .clickable {
                            onDismissRequest.invoke()
                        },
                    contentScale = ContentScale.Inside
                )
                Spacer(modifier = Modifier.width(dimenDp(10)))
                // composeTitle is dereferenced with !!, so a model with no title throws here. Long
                // titles are cut to one line with an ellipsis.
                VocText(
                    text = videoModel.composeTitle!!.text,
                    modifier = Modifier,
                    color = Color.White,
                    fontSize = dimenSp(15),
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // A 50 dp strip at the bottom takes the seek drags. pointerInput is keyed on Unit, so the
        // gesture block is not restarted on recomposition. It keeps the exoPlayer and totalWidth
        // it first captured.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimenDp(15))
                .height(dimenDp(50))
                .background(color = Color.Transparent)
                .align(Alignment.BottomCenter)
                .pointerInput(Unit) {
                    // The drag runs entirely on isDragging and dragOffset. The seek happens
                    // only on drag end, and dragOffset resets to 0 afterwards. A cancelled drag
                    // clears isDragging and the accumulated distance.
                    detectHorizontalDragGestures(
                        onDragStart = {
                            isDragging.value = true
                        },
                        onDragEnd = {
                            isDragging.value = false
                            val progress = ExoPlayerUtils.getProgress(exoPlayer) + (dragOffset.floatValue * 1000 / totalWidth)
                            exoPlayer.seekTo(((progress / 1000f) * exoPlayer.duration).toLong())
                            dragOffset.floatValue = 0f
                        },
                        onDragCancel = {
                            isDragging.value = false
                            dragOffset.floatValue = 0f
                        },
                        onHorizontalDrag = { change: PointerInputChange, dragAmount: Float ->
                            isDragging.value = true
                            // Only move while the resulting position stays within 1..1000
                            if ((ExoPlayerUtils.getProgress(exoPlayer) + dragOffset.floatValue * 1000 / totalWidth + dragAmount * 1000 / totalWidth).toInt() <= 1000f &&
                                (ExoPlayerUtils.getProgress(exoPlayer) + dragOffset.floatValue * 1000 / totalWidth + dragAmount * 1000 / totalWidth).toInt() >= 1f
                            ) {
                                // A drag step is kept only if the position stays in range.
                                // Example, with a width of 1000: progress 900 plus an offset of 80
                                // gives 980. A step of 30 would give 1010, which is over 1000, so
                                // it is dropped. A step of 15 gives 995 and is added.
                                dragOffset.floatValue += dragAmount
                            }
                        }
                    )
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // isDragging chooses between the drag preview and the idle bar. onHorizontalDrag sets
            // it on every step as well as on drag start.
            if (isDragging.value) {
                // Uses the same formula as onDragEnd, so the preview shows where the seek will
                // land. Example: progress 200, offset 540 px, width 1080 gives 200 + 500 = 700.
                // The slider then shows 0.7, and on release the player seeks to 0.7 × duration,
                // which is 42000 ms for a 60000 ms video.
                val progress = ExoPlayerUtils.getProgress(exoPlayer) + (dragOffset.floatValue * 1000 / totalWidth)
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height(dimenDp(20))
                        .background(color = Color.Transparent),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // This slider runs on a 0..1 range, so the progress is divided by 1000. It is
                    // disabled and only displays; the drag input comes from the Row's
                    // pointerInput.
                    Slider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimenDp(10)),
                        thumb = {
                            Box(
                                modifier = Modifier
                                    .size(dimenDp(10))
                                    .clip(CircleShape)
                                    .background(Color.White)
                            )
                        },
                        value = progress / 1000f,
                        onValueChange = { newPosition ->

                        },
                        onValueChangeFinished = {

                        },
                        valueRange = 0f..1f,
                        enabled = false,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color(0x8FF6F6F7),
                            inactiveTrackColor = Color(0xFF4A413D),
                            disabledActiveTrackColor = Color(0x8FF6F6F6),
                            disabledInactiveTrackColor = Color(0xFF4A413D)
                        )
                    )
                }
            } else {
                // Idle display of currentProgress on the 0..1000 scale. It is read when this
                // composable recomposes, so it reflects the player only at those moments.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    // The idle slider takes currentProgress directly on a 0..1000 range. It is
                    // disabled, so seeking happens only through the drag strip.
                    Slider(
                        thumb = {
                            Box(
                                modifier = Modifier
                                    .size(dimenDp(10))
                                    .clip(CircleShape)
                                    .background(Color(0x9FFFFFFF))
                            )
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimenDp(10)),
                        value = currentProgress,
                        onValueChange = { newPosition ->

                        },
                        onValueChangeFinished = {

                        },
                        valueRange = 0f..1000f,
                        enabled = false,
                        colors = SliderDefaults.colors(
                            thumbColor = Color.White,
                            activeTrackColor = Color(0x8FF6F6F6),
                            inactiveTrackColor = Color(0xFF4A413D),
                            disabledActiveTrackColor = Color(0x8FF6F6F6),
                            disabledInactiveTrackColor = Color(0xFF4A413D)
                        )
                    )
                }
            }
        }
    }
}
