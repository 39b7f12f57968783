/*
 * Draws a sheet at the bottom of a full-size box, resting at one of three BottomSheetState values.
 * Its offset comes from the measured height and the share shown, plus any downward drag in
 * progress. When a drag stops, its direction moves the state one step along the enum's order.
 * Callers keep the state with rememberBottomSheetState and can set currentValue directly, which
 * recomposes the sheet.
 */
package cn.com.elrotor.composebase.composables.vocbottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** Where a bottom sheet rests. */
enum class BottomSheetValue { Hidden, Collapsed, Expanded }

/** How much of a collapsed sheet shows. */
sealed class PeekHeight {
    /** This share of the sheet's height. */
    class Fraction(val fraction: Float) : PeekHeight()
}

/** A bottom sheet's resting place, which drags move. */
class BottomSheetState(initial: BottomSheetValue) {
    var currentValue by mutableStateOf(initial)

    val isExpanded: Boolean get() = currentValue == BottomSheetValue.Expanded

    fun isVisible(): Boolean = currentValue != BottomSheetValue.Hidden
}

/** A [BottomSheetState] kept across recompositions. */
@Composable
fun rememberBottomSheetState(initial: BottomSheetValue): BottomSheetState = remember { BottomSheetState(initial) }

/** A sheet at the bottom of its box: a drag down collapses it to [peekHeight], then hides it; a drag up expands it. */
@Composable
fun BottomSheet(
    state: BottomSheetState,
    modifier: Modifier = Modifier,
    peekHeight: PeekHeight = PeekHeight.Fraction(0.5f),
    backgroundColor: Color = Color.White,
    dragHandle: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // A Hidden sheet composes nothing and has no drag area, so only a caller setting currentValue
    // can show it again.
    if (!state.isVisible()) return
    var height by remember { mutableIntStateOf(0) }
    // Drag distance in px since the last stop; positive means downward.
    var dragged by remember { mutableFloatStateOf(0f) }
    // The cast holds because Fraction is the only PeekHeight subclass.
    val shown = if (state.isExpanded) 1f else (peekHeight as PeekHeight.Fraction).fraction
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // Example: height 800 px and fraction 0.5 give an offset of 400. Dragging 120 px down
        // moves it to 520, while an upward drag is clamped to 0 and leaves the sheet in place. On
        // stop, any downward drag steps one ordinal back, from Expanded to Collapsed or from
        // Collapsed to Hidden. Any upward drag steps one forward, and coerceIn stops at both ends.
        Column(
            modifier.fillMaxWidth()
                .onSizeChanged { height = it.height }
                .offset { IntOffset(0, (height * (1 - shown) + dragged.coerceAtLeast(0f)).roundToInt()) }
                .background(backgroundColor)
                .draggable(rememberDraggableState { dragged += it }, Orientation.Vertical, onDragStopped = {
                    val values = BottomSheetValue.entries
                    val step = if (dragged > 0) -1 else if (dragged < 0) 1 else 0
                    state.currentValue = values[(state.currentValue.ordinal + step).coerceIn(0, values.size - 1)]
                    dragged = 0f
                })
        ) {
            dragHandle()
            content()
        }
    }
}
