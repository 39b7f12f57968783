/*
 * Shows an author's video titles as TextViews in a ScrollView, filled by one request for page 1 of
 * "benke/videos".
 */
package cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.network.VocNetwork

/** A tab page of the author page: the titles of the author's videos. */
class BenKeVideoListFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        // The view is returned before the response arrives, and rows are added when the callback
        // runs. Failures are ignored, a null response adds no rows, a missing title gives null
        // text, and missing arguments send a null account_id.
        VocNetwork.call("benke/videos", mapOf("account_id" to arguments?.getString("accountId"), "page" to "1"), onFail = {}) { data ->
            data?.asJsonArray?.forEach { list.addView(TextView(list.context).apply { text = it.asJsonObject["title"]?.asString; setPadding(32, 24, 32, 24) }) }
        }
        return ScrollView(inflater.context).apply { addView(list) }
    }
}
