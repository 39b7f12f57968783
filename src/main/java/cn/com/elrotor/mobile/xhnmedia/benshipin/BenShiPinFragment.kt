/*
 * One tab of the app. The fragment draws a centred bold title from its arguments above a paged
 * news list; the list model fetches the tab's modules from the back end and turns them into list
 * items for CommonListComposable.
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import cn.com.elrotor.composebase.composables.VocText
import cn.com.elrotor.composebase.mvvm.composablemodel.BaseComposableModel
import cn.com.elrotor.composebase.mvvm.composablemodel.MvvmBaseComposableModel
import cn.com.elrotor.composebase.newslist.commonlist.CommonListComposable
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtPageNewsListBean
import com.evnedor.wxhn.newslist.home.utils.XhnRmtNewsModuleListConverterUtil
import com.google.gson.JsonElement

/** The ZhengWu tab of this flavor: its title (argument "title") over the news list of [BenShiPinListModel]. */
class BenShiPinFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to this fragment, so the list model and its loaded pages outlive a recreated view
        // or a rotation.
        val model = ViewModelProvider(this)[BenShiPinListModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                Column {
                    // A missing "title" argument shows an empty title instead of failing.
                    VocText(
                        arguments?.getString("title").orEmpty(), Modifier.fillMaxWidth().padding(10.dp),
                        fontSize = 17.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
                    )
                    // Draws the model's items in a lazy list whose scroll state is kept across
                    // recompositions.
                    CommonListComposable(model, rememberLazyListState(), true)
                }
            }
        }
    }
}

/** The ZhengWu tab's news page: the page's modules from the back end, a page at a time, as list view models. */
class BenShiPinListModel : MvvmBaseComposableModel<BaseComposableModel>() {
    /**
     * The back-end path the base model fetches for this tab.
     */
    override val path = "benshipin/modules"

    /**
     * The fetched JSON is placed inside {"data":{"modules":...}} so it parses as
     * XhnRmtPageNewsListBean before conversion; a null element becomes the JSON literal null
     * there.
     */
    override fun convert(data: JsonElement?): List<BaseComposableModel> = XhnRmtNewsModuleListConverterUtil.convertModules(
        GsonUtils.fromJsonWithExclude("{\"data\":{\"modules\":$data}}", XhnRmtPageNewsListBean::class.java), ""
    )
}
