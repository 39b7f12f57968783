package cn.com.elrotor.composebase.dimen

import android.content.res.Resources
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Design width, in dp, that scaled sizes are drawn for. */
private const val DESIGN_WIDTH = 375f

/** This screen's portrait width over the design width. */
private fun scale(): Float = Resources.getSystem().displayMetrics.run { minOf(widthPixels, heightPixels) / density } / DESIGN_WIDTH

/** A design size in dp, scaled to this screen's width. */
fun scaledDp(value: Int): Dp = (value * scale()).dp

/** [scaledDp] as a property. */
val Int.scaledDp: Dp get() = scaledDp(this)

/** [scaledDp] as a call on the value. */
@JvmName("scaledDpOf")
fun Int.scaledDp(): Dp = scaledDp(this)

/** The same size as [scaledDp]. */
val Int.adaptiveDp: Dp get() = scaledDp(this)

/** A design text size in sp, scaled to this screen's width. */
fun scaledSp(value: Int): TextUnit = (value * scale()).sp

/** [scaledSp] at the user's font level: level 1 is standard, each level up or down 10% more or less. */
fun scaledSp(value: Int, fontLevel: Int): TextUnit = (value * scale() * (1f + (fontLevel - 1) * 0.1f)).sp

/** [scaledSp] as a property. */
val Int.scaledSp: TextUnit get() = scaledSp(this)

/** [scaledSp] as a call on the value. */
@JvmName("scaledSpOf")
fun Int.scaledSp(): TextUnit = scaledSp(this)

/** [scaledSp] at the user's font level, as a call on the value. */
fun Int.fontScaledSp(level: Int): TextUnit = scaledSp(this, level)

/** A plain size in dp. */
fun dimenDp(value: Int): Dp = value.dp

/** [dimenDp] as a property. */
val Int.dimenDp: Dp get() = dimenDp(this)

/** A plain text size in sp. */
fun dimenSp(value: Int): TextUnit = value.sp

/** [dimenSp] as a property. */
val Int.dimenSp: TextUnit get() = dimenSp(this)
