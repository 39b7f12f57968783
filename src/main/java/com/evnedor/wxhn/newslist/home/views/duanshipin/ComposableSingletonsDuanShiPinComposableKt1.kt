package com.evnedor.wxhn.newslist.home.views.duanshipin

import androidx.compose.runtime.Composable

// Shared item content lambda that renders one short-video entry.
internal class ComposableSingletonsDuanShiPinComposableKt1 private constructor() {
    @Composable
    operator fun invoke(item: DuanShiPinViewModel) {
        DuanShiPinComposable(item = item)
    }

    companion object {
        /**
         * The private constructor makes this the only instance, so every caller shares one lambda.
         */
        val INSTANCE = ComposableSingletonsDuanShiPinComposableKt1()
    }
}
