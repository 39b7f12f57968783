/*
 * Sends follow and unfollow requests for a reporter under reporter/list with the reporter's id,
 * and reports the result through UpdateFollowCallBack.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus

import cn.com.elrotor.composebase.network.VocNetwork

/** Follows and unfollows reporters on the back end, which records the follow. */
object AddFocusUtil {
    /** The back end's path of the reporters. */
    const val REPORTERS = "reporter/list"

    fun addFocus(reporterId: String, callBack: UpdateFollowCallBack) = post("follow", reporterId, callBack)

    fun cancelFocus(reporterId: String, callBack: UpdateFollowCallBack) = post("unfollow", reporterId, callBack)

    /**
     * For example, addFocus("7", cb) calls reporter/list/follow with id 7. The failure lambda
     * calls onFailure and the result lambda calls onSuccess.
     */
    private fun post(action: String, reporterId: String, callBack: UpdateFollowCallBack) =
        VocNetwork.call("$REPORTERS/$action", mapOf("id" to reporterId), true, { callBack.onFailure() }) { callBack.onSuccess() }
}
