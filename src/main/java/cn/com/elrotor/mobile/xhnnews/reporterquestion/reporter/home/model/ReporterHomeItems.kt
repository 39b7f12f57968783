/*
 * Defines the item models of the reporter home's portfolio and Q&A lists, and the services that
 * draw them. Each service pairs a type key, its model's class name, with content that renders the
 * item through TwoLines as a bold line over a grey one.
 */
package cn.com.elrotor.mobile.xhnnews.reporterquestion.reporter.home.model

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.dimen.dimenDp
import cn.com.elrotor.composebase.dimen.dimenSp
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.newslist.composablemanager.INewsListComposableService

/** One work of a reporter's portfolio. */
class ReporterPortfolioItemViewModel : BaseComposableModel() {
    /**
     * The empty defaults keep the text blank when the JSON leaves a field out.
     */
    var title = ""
    var publishTime = ""
}

/** One question put to a reporter, with the reporter's answer. */
class ReporterQuestionItemViewModel : BaseComposableModel() {
    var question = ""
    var answer = ""
}

/** Draws a portfolio work in the reporter home's list. */
class ReporterPortfolioComposableService : INewsListComposableService<ReporterPortfolioItemViewModel> {
    /**
     * The key is the fully qualified class name, so moving or renaming the model class changes it.
     */
    override val type: String = ReporterPortfolioItemViewModel::class.java.name
    override val content: @Composable (ReporterPortfolioItemViewModel) -> Unit = { TwoLines(it.title, it.publishTime) }
}

/** Draws a question and its answer in the reporter home's Q&A list. */
class ReporterQuestionComposableService : INewsListComposableService<ReporterQuestionItemViewModel> {
    override val type: String = ReporterQuestionItemViewModel::class.java.name
    override val content: @Composable (ReporterQuestionItemViewModel) -> Unit = { TwoLines(it.question, it.answer) }
}

@Composable
private fun TwoLines(first: String, second: String) = Column(Modifier.fillMaxWidth().padding(16.dimenDp, 10.dimenDp)) {
    VocText(first, color = Color(0xFF191F24), fontSize = 15.dimenSp, fontWeight = FontWeight.Bold)
    VocText(second, Modifier.padding(top = 4.dimenDp), Color(0xFF818182), 13.dimenSp)
}
