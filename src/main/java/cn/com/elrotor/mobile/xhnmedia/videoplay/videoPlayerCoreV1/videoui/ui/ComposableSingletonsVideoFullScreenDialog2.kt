/*
 * Defines one composable that draws a white bar with rounded corners for a slider slot. It ignores
 * the SliderState it is given, so slider movement never changes how the bar looks.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.dimen.dimenDp

/**
 * The start padding is applied inside the fixed width and the background after it; for example, if
 * dimenDp(n) gives n dp, 10 minus 7 leaves a 3 dp bar, 5 dp short of each end.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsVideoFullScreenDialog2 {
    // Thin rounded bar drawn for the slider slot
    val composeSpacer: @Composable (SliderState) -> Unit = {
        Spacer(
            modifier = Modifier
                .width(dimenDp(10))
                .padding(start = dimenDp(7))
                .fillMaxHeight()
                .padding(vertical = dimenDp(5))
                .background(Color.White, RoundedCornerShape(dimenDp(2)))
        )
    }
}
