package cn.com.elrotor.mobile.xhnmedia.video

import android.app.AlertDialog
import android.content.Context
import cn.com.elrotor.mobile.common.services.comment.CommentShowCallBack
import cn.com.elrotor.mobile.common.services.comment.ICommentService

/** The comment service: a dialog of the item's comments (none are kept here), telling the callback as it shows and closes. */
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
        AlertDialog.Builder(context).setTitle(title).setMessage("暂无评论").setNegativeButton("关闭", null)
            .setOnDismissListener { callBack.dismiss() }.show()
        callBack.show()
    }
}
