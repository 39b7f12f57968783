package cn.com.elrotor.composebase.modifierext

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A click without ripple: the app's one click helper, which the names below hand on to. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = clickable(null, null, onClick = onClick)

/** Same as [noRippleClickable]. */
fun Modifier.clickAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** Same as [noRippleClickable]. */
fun Modifier.clickableAction(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** Same as [noRippleClickable]. */
fun Modifier.composeClickable(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** Same as [noRippleClickable]. */
fun Modifier.onClick(onClick: () -> Unit): Modifier = noRippleClickable(onClick)

/** The colour of a hex string, `#RRGGBB` or `#AARRGGBB`. */
fun parseHexColor(hex: String): Color = Color(android.graphics.Color.parseColor(hex))

/** Same as [parseHexColor]. */
fun hexColor(hex: String): Color = parseHexColor(hex)

/** Same as [parseHexColor]. */
fun hexToColor(hex: String): Color = parseHexColor(hex)

/** Same as [parseHexColor]. */
fun parseColor(hex: String): Color = parseHexColor(hex)
