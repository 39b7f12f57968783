/*
 * Shows the main page as tabs from the one registered MainComposableFactory: a bottom bar of
 * lottie icons and names, and above it each opened tab's Android view. selected is the tab on
 * show, and shown lists every tab opened so far. select updates both, and the bar and app links
 * both go through it. A tab's view is created once and afterwards only hidden or shown, so its
 * state survives switching.
 */
package cn.com.elrotor.composebase.splashactivity

import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import cn.com.elrotor.composebase.autoservice.VocServiceLoader
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.modifierext.noRippleClickable
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.composebase.mvvm.view.BaseComposeActivity
import cn.com.elrotor.composebase.splashactivity.splashmainpagetask.mainpage.mainpagefactory.MainComposableFactory
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * The launcher: the main page of the registered MainComposableFactory, its tabs along the bottom (lottie icon
 * playing while selected, and name) over the selected tab's view. A visited tab's view is kept, hidden while
 * another is selected. The app link xhnscheme://jumpTab?id=N selects tab N.
 */
class SplashActivity : BaseComposeActivity() {
    /**
     * Loaded on first use. It throws when no MainComposableFactory is registered, since load then
     * returns null.
     */
    val items by lazy { VocServiceLoader.load(MainComposableFactory::class.java)!!.navigationItems() }
    private val selected = mutableIntStateOf(0)
    /**
     * Starts with tab 0, whose view is created at launch; tabs are added in visit order and never
     * removed.
     */
    private val shown = mutableStateListOf(0)

    private fun select(index: Int) {
        selected.intValue = index
        if (index !in shown) shown += index
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a URI with host jumpTab and an integer id within range selects a tab. With three
        // items, id=2 selects the third, while id=5 or id=x is ignored.
        intent.data?.takeIf { it.host == "jumpTab" }?.getQueryParameter("id")?.toIntOrNull()?.takeIf { it in items.indices }?.let(::select)
    }

    @Composable
    override fun Content() {
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Box(Modifier.weight(1f)) {
                shown.forEach { index ->
                    key(index) {
                        // The factory runs once per tab; the update block reruns when selected
                        // changes and hides every view but the selected one.
                        AndroidView({ items[index].createContentView(it) }, Modifier.fillMaxSize()) {
                            it.isVisible = index == selected.intValue
                        }
                    }
                }
            }
            Row(Modifier.fillMaxWidth().background(parseHexColor("#F8F8F8"))) {
                items.forEachIndexed { index, item ->
                    val on = index == selected.intValue
                    Column(
                        Modifier.weight(1f).noRippleClickable { select(index) }.padding(vertical = 4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        item.lottieFile?.let {
                            // lottieFile is an asset path; a tab without one shows only its name.
                            val composition by rememberLottieComposition(LottieCompositionSpec.Asset(it))
                            LottieAnimation(composition, Modifier.size(26.dp), isPlaying = on)
                        }
                        VocText(item.name, color = parseHexColor(if (on) "#E32416" else "#8A8A8A"), fontSize = 11.sp)
                    }
                }
            }
        }
    }
}
