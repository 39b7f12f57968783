/*
 * Builds styled titles, tags first in colour, then the title and an extra; applyTags stores the
 * result on a list item.
 */
package cn.com.elrotor.mobile.common.utils

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import cn.com.elrotor.composebase.modifierext.parseHexColor
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/** Builds news titles led by their tags, each tag in the tag colour (the app's red when none). */
object TagUtil {
    /**
     * tagName comes before the list tags; null or empty tags are dropped, and each one gets a
     * trailing space. E.g. tagName "Hot", tagList ["Video"] and title "Flood" give "Hot Video
     * Flood", with only Hot and Video coloured.
     */
    fun buildTagTitle(
        tagName: String?, title: String?, tagColor: String?, tagList: List<*>?, titleExtra: Any? = null, tagSize: Int = 0
    ): AnnotatedString = buildAnnotatedString {
        // A tagSize of 0 or below leaves the size unspecified, so tags take the surrounding text's
        // size.
        val style = SpanStyle(parseHexColor(tagColor ?: "#E32416"), if (tagSize > 0) tagSize.sp else TextUnit.Unspecified)
        (listOf(tagName) + tagList.orEmpty()).filterNot { it?.toString().isNullOrEmpty() }.forEach {
            withStyle(style) { append(it.toString()) }
            append(" ")
        }
        append(title.orEmpty())
        titleExtra?.let { append(it.toString()) }
    }

    /** Gives [target] the title with its tags, the tags at [size] sp, followed by [extra]. */
    fun applyTags(target: BaseViewModel, tagName: String?, tagColor: String?, tagList: List<*>?, size: Int, title: String?, extra: String = "") {
        // Appends rather than replaces, so titleBuilder keeps any text already there.
        target.titleBuilder.append(title)
        target.composeTitle = buildTagTitle(tagName, title, tagColor, tagList, extra, size)
    }
}
