package cn.com.elrotor.mobile.xhnmedia.mediacompose.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import cn.com.elrotor.composebase.composables.getStatusBarHeight
import cn.com.elrotor.composebase.dimen.scaledDp

/** Height, in design dp, of the media home's header over its pages. */
fun headerHeight(): Int = 44

/** Height of the system status bar, which the media home's pages draw under. */
@Composable
fun statusBarHeight(): Dp = with(LocalDensity.current) { getStatusBarHeight(LocalContext.current).toDp() }

/** Space a media home page leaves at its top: the header and the status bar. */
@Composable
fun mediaHomeTopPadding(): Dp = headerHeight().scaledDp() + statusBarHeight()
