/*
 * Wraps two composable lambdas that take a SliderState, one drawing the bar from
 * ComposableSingletonsVideoFullScreenDialog1 and one drawing the bar from
 * ComposableSingletonsVideoFullScreenDialog2. Each instance is made once, when this object is
 * first used, and is then handed out unchanged.
 */
package cn.com.elrotor.mobile.xhnmedia.videoplay.videoPlayerCoreV1.videoui.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function3

/**
 * A composable taking one SliderState is also called with a Composer and an Int, so each field is
 * typed as a Function3 over those three.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsVideoFullScreenDialog {
    @JvmField
    val lambda1: Function3<SliderState, Composer, Int, Unit> =
        composableLambdaInstance(-1066270969, false, ComposableSingletonsVideoFullScreenDialog1.composeSpacer)
            as Function3<SliderState, Composer, Int, Unit>

    @JvmField
    val lambda2: Function3<SliderState, Composer, Int, Unit> =
        composableLambdaInstance(-2056300160, false, ComposableSingletonsVideoFullScreenDialog2.composeSpacer)
            as Function3<SliderState, Composer, Int, Unit>

    /**
     * Returns the same lambda1 instance on every call; on the JVM the method is named getLambda-1.
     */
    @JvmName(name = "getLambda-1")
    fun getLambda1(): Function3<SliderState, Composer, Int, Unit> {
        return lambda1
    }

    /**
     * Returns the same lambda2 instance on every call; on the JVM the method is named getLambda-2.
     */
    @JvmName(name = "getLambda-2")
    fun getLambda2(): Function3<SliderState, Composer, Int, Unit> {
        return lambda2
    }
}
