/*
 * Holds the shared composable lambda that VideoViewComposable's content points to.
 */
package com.evnedor.wxhn.newslist.home.views.video

import androidx.compose.runtime.Composable

val videoViewComposableLambda =
    @Composable { item: VideoViewModel -> VideoViewComposable(item) }
