/*
 * A process-wide singleton, created eagerly with its companion and reached through
 * getSingleInstance, whose Compose int state makes readers recompose when it changes.
 */
package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview

import androidx.compose.runtime.mutableIntStateOf

/** The banner video player's state that the banner reads; this program plays no banner video, so it stays 0. */
class BannerVideoPlayerV2 private constructor() {
    val videoPlayerEnableEvent = mutableIntStateOf(0)

    companion object {
        private val instance = BannerVideoPlayerV2()

        @JvmStatic
        fun getSingleInstance(): BannerVideoPlayerV2 = instance
    }
}
