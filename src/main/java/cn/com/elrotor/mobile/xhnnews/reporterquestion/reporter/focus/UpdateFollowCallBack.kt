/*
 * AddFocusUtil reports each request's outcome through one of these.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus

/** The result of a follow or unfollow request. */
interface UpdateFollowCallBack {
    fun onSuccess()

    fun onFailure()
}
