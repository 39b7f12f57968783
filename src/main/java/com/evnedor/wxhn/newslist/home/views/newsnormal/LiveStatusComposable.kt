package com.evnedor.wxhn.newslist.home.views.newsnormal

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.composables.VocText

/** A live item's badge at the top start of [boxScope]: "直播" and its [liveStatus]. */
@Composable
fun LiveStatusComposable(liveStatus: String, boxScope: BoxScope) = with(boxScope) {
    VocText(
        "直播 $liveStatus",
        Modifier.align(Alignment.TopStart).background(Color(0xFFE53935)).padding(horizontal = 4.dp),
        Color.White,
        10.sp
    )
}
