package cn.com.elrotor.mobile.xhnnews

import android.content.Context
import android.net.Uri
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.customview.BaseRouter
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.common.services.INewsService
import cn.com.elrotor.mobile.common.services.SPIInstance

/** The app's news service: opens the news module's pages (question, channel, news) by their xhnscheme:// app links, through the app's scheme service. */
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
        SPIInstance.schemeService.handleScheme(context, link.build().toString())
    }

    companion object {
        /** The link field holding the chosen reporter. */
        const val REPORTER = "reporter"
    }
}
