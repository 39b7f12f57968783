/*
 * Contract for opening a news item's comment dialog.
 */
package cn.com.elrotor.mobile.common.services.comment

import android.content.Context

/** The comment service: shows the comment dialog of a news item. */
interface ICommentService {
    /**
     * newsId, classId and absContent may be null; title and callBack must be given.
     */
    fun showCommentDialog(
        context: Context,
        newsId: String?,
        classId: String?,
        title: String,
        absContent: String?,
        isVideo: Boolean,
        callBack: CommentShowCallBack
    )
}
