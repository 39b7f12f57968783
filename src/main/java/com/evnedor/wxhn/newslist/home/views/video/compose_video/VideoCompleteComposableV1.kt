/*
 * Shows an end-of-playback overlay that is driven by a MutableState<Boolean> flag passed in by the
 * caller. While the flag is true, it draws a full-size backdrop with a prompt and two pill-shaped
 * buttons; while it is false, it emits nothing. The replay button clears the flag and then asks
 * the shared VideoPlayer instance to replay. The second button sends a fixed scheme string to the
 * scheme service and leaves the flag as it is. Whoever holds the state decides when the overlay
 * appears by setting the flag to true.
 */
package com.evnedor.wxhn.newslist.home.views.video.compose_video

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.scaledDp
import cn.com.elrotor.composebase.dimen.scaledSp
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.views.VocAsyncImage
import cn.com.elrotor.mobile.videoplayer.VideoPlayer
import com.evnedor.wxhn.newslist.R

/**
 * 视频播放完成页
 * 播放完成后的提示信息及重播按钮
 */
@Composable
fun VideoCompleteComposableV1(
    isEnded: MutableState<Boolean>
) {
    // Reading isEnded.value here subscribes this composable to the state, so a write from any
    // holder recomposes it. When the value is false, nothing is laid out and whatever sits beneath
    // stays uncovered.
    if (isEnded.value) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = parseHexColor("#8F000000"))
        ) {
            // The column is pinned to the top-center of the backdrop, 50 scaled dp down, and
            // centers the prompt above the button row.
            Column(
                modifier = Modifier
                    .padding(top = 50.scaledDp)
                    .align(Alignment.TopCenter),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VocText(text = "前往观看更多热点视频", fontSize = 12.scaledSp, color = Color.White)
                Row(
                    modifier = Modifier.padding(top = 15.scaledDp)
                ) {
                    // Both buttons are fixed at 74 by 22 scaled dp with a corner radius of 11,
                    // half the height, so their ends are fully rounded.
                    Row(
                        modifier = Modifier
                            .width(width = 74.scaledDp)
                            .height(height = 22.scaledDp)
                            .clip(shape = RoundedCornerShape(11.scaledDp))
                            .background(color = parseHexColor("#76ffffff"))
                            .clickable {
                                // The flag is cleared before replay is requested so the overlay is
                                // removed on the next recomposition; nothing else in this
                                // composable would hide it.
                                isEnded.value = false
                                VideoPlayer.getInstance().replay()
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Padding follows size in the chain, so the 3 dp end padding is taken from
                        // inside the 12 dp box. That leaves the icon 9 dp wide by 12 dp high.
                        VocAsyncImage(
                            R.mipmap.video_replay,
                            modifier = Modifier
                                .size(size = 12.scaledDp)
                                .padding(end = 3.scaledDp)
                        )
                        VocText(
                            text = "重播",
                            fontSize = 10.scaledSp,
                            color = Color.White
                        )
                    }
                    // The 17 scaled dp start padding is applied before width, so it adds spacing
                    // outside the 74 dp button rather than shrinking it.
                    Column(
                        modifier = Modifier
                            .padding(start = 17.scaledDp)
                            .width(width = 74.scaledDp)
                            .height(height = 22.scaledDp)
                            .clip(shape = RoundedCornerShape(11.scaledDp))
                            .background(color = parseHexColor("#E32416"))
                            .clickable {
                                // The application context is passed, not a composition-local one.
                                // isEnded is untouched, so the overlay is still showing if this
                                // screen is returned to.
                                SPIInstance.schemeService.handleScheme(
                                    ComposeBaseApplication.appContext,
                                    "xhnscheme://jumpTab?id=3&page=0"
                                )
                            },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        VocText(
                            text = "前往观看",
                            fontSize = 10.scaledSp,
                            color = Color.White
                        )
                    }
                }
            }

        }
    }
}
