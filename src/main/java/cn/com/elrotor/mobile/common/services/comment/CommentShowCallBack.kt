/*
 * Callback contract for the comment dialog's visibility, passed to ICommentService.
 */
package cn.com.elrotor.mobile.common.services.comment

/** Told when the comment dialog shows and when it is dismissed. */
interface CommentShowCallBack {
    fun show()

    fun dismiss()
}
