package cn.com.elrotor.mobile.xhnmedia.mediacompose.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.composables.getStatusBarHeight
import cn.com.elrotor.composebase.dimen.scaledDp

/** Height of a media screen's header bar, in design units (for scaledDp). */
fun headerHeight(): Int = 41

/** The status bar's height. */
@Composable
fun statusBarHeight(): Dp = with(LocalDensity.current) { getStatusBarHeight(LocalContext.current).toDp() }

/** Where a media screen's content starts: below the status bar and the header. */
@Composable
fun mediaHomeTopPadding(): Dp = headerHeight().scaledDp() + statusBarHeight()
