/*
 * Wraps two composable lambdas that take a SliderState, one built from
 * ComposableSingletonsVideoPlayerHomePureComposableV11 and one from
 * ComposableSingletonsVideoPlayerHomePureComposableV12. Each lambda is created once, when this
 * object initializes, and the getters below return it as it is.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

/**
 * The casts below view each wrapped composable as a Function3, because a composable taking a
 * SliderState also receives a Composer and an Int.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsVideoPlayerHomePureComposableV1 {
    /**
     * A public field with no generated getter, read directly or through getLambda1.
     */
    @JvmField
    val lambda1: Function3<SliderState, Composer, Int, Unit> =
        composableLambdaInstance(65917472, false, ComposableSingletonsVideoPlayerHomePureComposableV11.composeSpacer)
            as Function3<SliderState, Composer, Int, Unit>

    @JvmField
    val lambda2: Function3<SliderState, Composer, Int, Unit> =
        composableLambdaInstance(-1127807929, false, ComposableSingletonsVideoPlayerHomePureComposableV12.composeSpacer)
            as Function3<SliderState, Composer, Int, Unit>

    /**
     * Gives back the same lambda1 on every call; the JVM name of this method is getLambda-1.
     */
    @JvmName(name = "getLambda-1")
    fun getLambda1(): Function3<SliderState, Composer, Int, Unit> {
        return lambda1
    }

    /**
     * Gives back the same lambda2 on every call; the JVM name of this method is getLambda-2.
     */
    @JvmName(name = "getLambda-2")
    fun getLambda2(): Function3<SliderState, Composer, Int, Unit> {
        return lambda2
    }
}
