/*
 * Defines one composable that draws a white bar with rounded corners in a slider slot. The
 * SliderState it receives is not used, so the drawing does not depend on the slider's position.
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
 * Because the start padding sits inside the set width and the background comes last, the visible
 * bar is narrower than the width; for example, if dimenDp(n) is n dp, it is 3 dp wide and inset 5
 * dp vertically.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal object ComposableSingletonsVideoPlayerHomePureComposableV12 {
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
