package testutil

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every Compose semantics node on screen, dialogs and popups included, parents before children, each window laid out first. */
@OptIn(ExperimentalComposeUiApi::class)
fun composeNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    val manager = global.getMethod("getInstance").invoke(null)
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(manager) as List<*>
    val nodes = mutableListOf<SemanticsNode>()
    fun addTree(node: SemanticsNode) {
        nodes += node
        node.children.forEach(::addTree)
    }
    fun walk(view: View) {
        if (view is ViewRootForTest) addTree(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
    }
    views.filterIsInstance<View>().forEach(::walk)
    return nodes
}

/** The texts shown by Compose, in order. */
fun composeTexts(): List<String> =
    composeNodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The node showing [text] (or described by it, when [description]). */
fun composeNode(text: String, description: Boolean = false): SemanticsNode = composeNodes().first { node ->
    val values = if (description) node.config.getOrNull(SemanticsProperties.ContentDescription)
    else node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }
    values.orEmpty().contains(text)
}

/** Clicks the node showing [text], or the nearest clickable node holding it. */
fun composeClick(text: String, description: Boolean = false) {
    var node: SemanticsNode? = composeNode(text, description)
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    checkNotNull(node) { "nothing clickable holds $text" }.config[SemanticsActions.OnClick].action!!.invoke()
}
