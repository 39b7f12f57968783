/*
 * Follow-result callback: on success it sets the view model's isFocused to true; on failure it
 * leaves isFocused unchanged and shows a fixed short toast.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import android.widget.Toast

import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.focus.UpdateFollowCallBack
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

class ReporterFocusOnFollowCallback(
    private val reporter: ReporterHomeDetailViewModel
)  : UpdateFollowCallBack {
    override fun onSuccess() {
        reporter.isFocused.value = true
    }

    override fun onFailure() {
        // With no application instance available, the failure is silently dropped and nothing is
        // shown.
        ComposeBaseApplication.instance?.let {
            Toast
                .makeText(it, "网络加载失败,请稍后重试", Toast.LENGTH_SHORT)
                .apply {
                    show()
                }
        }
    }
}
