/*
 * Function object that, when invoked, copies the reporter's keyword, share URL, avatar URL, name
 * and follow state from the detail view model into a SelectReporterEvent and hands it to the news
 * service's selectReporter.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home

import cn.com.elrotor.mobile.common.rxbusevent.reporter.SelectReporterEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.xhnnews.reporterquestion.viewmodel.ReporterHomeDetailViewModel

class SelectReporterAction(private val model: ReporterHomeDetailViewModel) :
    () -> Unit {


    private fun selectReporter() {
        // The follow flag is sent as the string "1" when followState is true and "0" otherwise,
        // and isPortfolio is always false here.
        SPIInstance.newsService.selectReporter(
            selectReporterEvent = SelectReporterEvent(
                keyword = model.keyword,
                shareUrl = model.shareUrl,
                headImgUrl =  model.headImgUrl,
                headName =  model.headName,
                isFollow = if( model.followState.value) "1" else "0",
                isPortfolio = false
            )
        )
    }

    override fun invoke() {
        selectReporter()
    }
}
