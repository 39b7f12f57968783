package cn.com.elrotor.mobile.xhnnews

import android.content.Context
import android.content.Intent
import android.net.Uri
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.common.services.INewsService

/**
 * Stand-in for the news module's pages (question, channel, news), which are not part of this program: the
 * app's news service hands each page on as its xhnscheme:// app link in an ACTION_VIEW intent.
 */
class NewsService : INewsService {
    override fun openChannel(channelName: String?, channelId: String?) = open("channel", "id" to channelId, "name" to channelName)

    override fun openSpecialChannel(channelName: String, channelId: String) = open("specialChannel", "id" to channelId, "name" to channelName)

    override fun openQuestionPage() = open("question")

    /** Opens the question page to ask the chosen reporter, handed on as the [REPORTER] JSON. */
    override fun selectReporter(selectReporterEvent: SelectReporterEvent) = open("question", REPORTER to GsonUtils.toJson(selectReporterEvent))

    override fun openRouter(context: Context, router: Any) =
        (router as BaseRouter).let { open("news", "type" to it.newsType.value, "ids" to it.newsIds, context = context) }

    private fun open(page: String, vararg params: Pair<String, String?>, context: Context = ComposeBaseApplication.appContext!!) {
        val link = Uri.Builder().scheme("xhnscheme").authority(page)
        params.forEach { (key, value) -> if (value != null) link.appendQueryParameter(key, value) }
        context.startActivity(Intent(Intent.ACTION_VIEW, link.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        /** The link field holding the chosen reporter. */
        const val REPORTER = "reporter"
    }
}
