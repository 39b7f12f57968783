/*
 * Adapts Material 3's PullToRefreshBox to a swipe-refresh style API. The layout remembers one
 * PullToRefreshState. On every recomposition it wraps that state with the caller's refreshing flag
 * in a SwipeRefreshState and hands it to the indicator with the default positional threshold. The
 * caller owns refreshing: onRefresh only reports a finished pull, and the indicator keeps spinning
 * until the caller passes false.
 */
package cn.com.elrotor.composebase.swiperefreshlayout

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** What a refresh indicator draws: whether a refresh runs, and the pull so far. */
@OptIn(ExperimentalMaterial3Api::class)
class SwipeRefreshState internal constructor(val isRefreshing: Boolean, internal val pull: PullToRefreshState)

/** Pull-to-refresh around [content]: a pull past the trigger distance runs [onRefresh]; [indicator] shows the state. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeRefreshLayout(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    indicator: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger -> SwipeRefreshIndicator(state, trigger) },
    content: @Composable () -> Unit
) {
    // Remembered so the drag distance survives recomposition.
    val pull = rememberPullToRefreshState()
    // The indicator slot is a BoxScope, which lets the wrapper pin any custom indicator to the top
    // centre.
    PullToRefreshBox(refreshing, onRefresh, modifier, pull, indicator = {
        Box(Modifier.align(Alignment.TopCenter)) { indicator(SwipeRefreshState(refreshing, pull), PullToRefreshDefaults.PositionalThreshold) }
    }) { content() }
}

/** The spinning refresh indicator. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SwipeRefreshIndicator(state: SwipeRefreshState, refreshTriggerDistance: Dp) =
    PullToRefreshDefaults.Indicator(state.pull, state.isRefreshing, threshold = refreshTriggerDistance)
