package com.evnedor.wxhn.newslist.home.views.banner.banneritemview.vocvideoview

import androidx.compose.runtime.mutableIntStateOf

/** The banner's video player state: [videoPlayerEnableEvent] turns 5 when a banner video ends and -1 when it fails. */
class BannerVideoPlayerV2 private constructor() {
    val videoPlayerEnableEvent = mutableIntStateOf(0)

    companion object {
        private val instance = BannerVideoPlayerV2()

        @JvmStatic
        fun getSingleInstance(): BannerVideoPlayerV2 = instance
    }
}
