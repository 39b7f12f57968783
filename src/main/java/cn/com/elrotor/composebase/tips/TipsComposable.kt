/*
 * Picks between a screen's content and a centred grey status text by ViewStatus. Both entry points
 * read the State's value, so they recompose when it changes, and both delegate to Tips.
 * TipsComposable always shows loading and uses the default texts. AsyncType computes tips() on
 * each composition, lets it replace the empty and failure defaults, and sends both kinds of tap to
 * retry.
 */
package cn.com.elrotor.composebase.tips

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.mvvm.composablemodel.ViewStatus

/** Shows [content] once [status] is SUCCESS, else a loading text, an empty text that taps to [refresh], or a failure text that taps to [retry]. */
@Composable
fun TipsComposable(status: State<ViewStatus>, retry: () -> Unit, refresh: () -> Unit, content: @Composable () -> Unit) =
    Tips(status.value, true, "", retry, refresh, content)

/** Like [TipsComposable], with [tips] as the empty or failure text (a tap on either runs [retry]); without [showLoading], loading shows [content]. */
@Composable
fun AsyncType(state: State<ViewStatus>, retry: () -> Unit, tips: () -> String, showLoading: Boolean, content: @Composable () -> Unit) =
    Tips(state.value, showLoading, tips(), retry, retry, content)

@Composable
private fun Tips(
    status: ViewStatus, showLoading: Boolean, tips: String, retry: () -> Unit, refresh: () -> Unit, content: @Composable () -> Unit
) {
    // For example, LOADING with showLoading false shows the content, so the screen is not blanked
    // during a reload.
    if (status == ViewStatus.SUCCESS || status == ViewStatus.LOADING && !showLoading) {
        content()
        return
    }
    // Every status other than LOADING and EMPTY falls to else and shows the failure text.
    val text = when (status) {
        ViewStatus.LOADING -> stringResource(R.string.tips_loading)
        ViewStatus.EMPTY -> tips.ifEmpty { stringResource(R.string.tips_empty) }
        else -> tips.ifEmpty { stringResource(R.string.tips_error) }
    }
    val tap = if (status == ViewStatus.LOADING) Modifier else Modifier.noRippleClickable(if (status == ViewStatus.EMPTY) refresh else retry)
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, tap, Color(0xFF999999))
    }
}
