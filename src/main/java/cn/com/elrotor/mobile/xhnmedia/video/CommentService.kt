/*
 * Shows an item's comments in a plain dialog. The callback is told show before the request is
 * sent, and dismiss when the dialog closes. A failed request still opens the dialog, with no
 * comments, so every show is matched by a dismiss once the user closes it.
 */
package cn.com.elrotor.mobile.xhnmedia.video

import android.app.AlertDialog
import android.content.Context
import cn.com.elrotor.composebase.network.VocNetwork
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService

/** The comment service: a dialog of the item's comments from the back end, telling the callback as it shows and closes. */
class CommentService : ICommentService {
    override fun showCommentDialog(
        context: Context,
        newsId: String?,
        classId: String?,
        title: String,
        absContent: String?,
        isVideo: Boolean,
        callBack: CommentShowCallBack
    ) {
        // The comment texts are joined one per line, and an empty list shows the placeholder text
        // instead.
        val show = { texts: List<String> ->
            AlertDialog.Builder(context).setTitle(title).setMessage(texts.joinToString("\n").ifEmpty { "暂无评论" })
                .setNegativeButton("关闭", null).setOnDismissListener { callBack.dismiss() }.show()
        }
        callBack.show()
        VocNetwork.call("comment/list", mapOf("newsId" to newsId), onFail = { show(emptyList()) }) { data ->
            show(data?.asJsonArray?.map { it.asJsonObject["content"].asString }.orEmpty())
        }
    }
}
