/*
 * Collects small Compose helpers shared by the app's screens, mostly thin wrappers over Material
 * 3, activity and window APIs. ImmerseComposable reapplies its status-bar settings to the hosting
 * Activity's window after each recomposition. VisibilityComposable uses DisposableEffect disposal
 * to tell when an item has left the composition.
 */
package cn.com.elrotor.composebase.composables

import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.annotation.ColorRes
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.core.view.WindowCompat

/** The app's text. */
@Composable
fun VocText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current
) = Text(
    text, modifier, color, fontSize, fontFamily = fontFamily, fontWeight = fontWeight, textDecoration = textDecoration,
    textAlign = textAlign, lineHeight = lineHeight, overflow = overflow, maxLines = maxLines, style = style
)

/** Draws [content] edge to edge under a transparent status bar when [immerse], else under one of [statusBarColor]; [darkIcons] darkens the bar's icons. */
@Composable
fun ImmerseComposable(darkIcons: Boolean, immerse: Boolean, @ColorRes statusBarColor: Int, content: @Composable () -> Unit) {
    // The composition's context must itself be an Activity, or this cast throws
    // ClassCastException.
    val window = (LocalContext.current as Activity).window
    // Resolved during composition because colorResource is composable and cannot be called from
    // inside SideEffect.
    val color = colorResource(statusBarColor).toArgb()
    // SideEffect runs after every successful recomposition, so the window always ends up matching
    // the latest arguments; leaving the composition does not undo them.
    SideEffect {
        // When immersed, content is laid out under the status bar; getStatusBarHeight gives the
        // height it covers.
        WindowCompat.setDecorFitsSystemWindows(window, !immerse)
        window.statusBarColor = if (immerse) android.graphics.Color.TRANSPARENT else color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
    content()
}

/** Shows [content] with no touch ripple. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NoRippleTheme(content: @Composable () -> Unit) = CompositionLocalProvider(LocalRippleConfiguration provides null, content = content)

/** Runs [onInvisible] when the item of [key] leaves the screen (its composition), or its key changes. */
@Composable
fun VisibilityComposable(key: String, onInvisible: () -> Unit) {
    // Keeps the newest onInvisible, so the dispose callback never calls a lambda captured at an
    // older recomposition.
    val action by rememberUpdatedState(onInvisible)
    // A new key disposes the old effect, firing onInvisible, and starts a fresh one. Leaving the
    // composition fires it too, while entering it does nothing.
    DisposableEffect(key) { onDispose { action() } }
}

/** Runs [onBackPressed] instead of the back key's default while in the composition. */
@Composable
fun BackPressHandler(onBackPressed: () -> Unit) = BackHandler(onBack = onBackPressed)

/** The status bar's height in px. */
fun getStatusBarHeight(context: Context): Int {
    // Looks up the platform dimension by name; getIdentifier returns 0 when it is missing, which
    // yields 0 px below.
    val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
}
