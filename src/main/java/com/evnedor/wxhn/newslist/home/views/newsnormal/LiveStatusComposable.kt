/*
 * Draws a small red label over a picture. It takes the BoxScope as a parameter so that it can
 * align itself to the top-left corner of the caller's Box.
 */
package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.parseHexColor

/** The live badge at the top left of a live item's picture, showing its [liveStatus]. */
@Composable
fun LiveStatusComposable(liveStatus: String, boxScope: BoxScope) = with(boxScope) {
    VocText(
        liveStatus,
        Modifier.align(Alignment.TopStart).padding(8.scaledDp).background(parseHexColor("#E32416"), RoundedCornerShape(2.scaledDp))
            .padding(horizontal = 4.scaledDp),
        Color.White, 10.scaledSp
    )
}
