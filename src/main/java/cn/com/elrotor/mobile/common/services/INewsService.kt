/*
 * Contract for the news module's navigation, loaded through SPIInstance; IntentUtil forwards
 * openRouter here.
 */
package cn.com.elrotor.mobile.common.services

import android.content.Context
import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent

/** The news service: opens the news module's channel, question and router pages. */
interface INewsService {
    /**
     * Both arguments may be null here, unlike openSpecialChannel, whose arguments must be
     * non-null.
     */
    fun openChannel(channelName: String?, channelId: String?)

    fun openSpecialChannel(channelName: String, channelId: String)

    fun openQuestionPage()

    /** Hands the chosen reporter to the question page. */
    fun selectReporter(selectReporterEvent: SelectReporterEvent)

    /** Opens the page that [router], a news item's BaseRouter, points at (for IntentUtil). */
    fun openRouter(context: Context, router: Any)
}
