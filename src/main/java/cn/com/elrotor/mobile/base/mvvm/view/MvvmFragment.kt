/*
 * Gives data-binding fragments a fixed setup order. onCreateView inflates the binding from
 * getLayoutId; onViewCreated then creates the view model, hooks its onLoaded callback and finally
 * calls the subclass's no-argument onViewCreated. Every load result passes through that callback,
 * which shows the failure tip for null data before forwarding to onNetworkResponded. The tip is a
 * full-size TextView that initTips adds to a caller's container. A tap shows the loading text and
 * runs retry, and showSuccess hides the whole container.
 */
package cn.com.elrotor.mobile.base.mvvm.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import cn.com.elrotor.composebase.R
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.base.mvvm.viewmodel.MvvmBaseViewModel
import cn.com.elrotor.mobile.common.customview.BaseViewModel

/**
 * Base of the data-binding pages: binds the layout [getLayoutId] as [viewDataBinding], creates
 * [viewModel] and hands each of its loads to [onNetworkResponded], showing a retry tip when one fails.
 */
abstract class MvvmFragment<V : ViewDataBinding, VM : MvvmBaseViewModel<D>, D : BaseViewModel> : Fragment() {
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewDataBinding: V
    lateinit var viewModel: VM
    private var tipsContainer: View? = null
    private var tips: TextView? = null

    abstract fun getLayoutId(): Int

    abstract fun getFragmentTag(): String

    abstract fun createViewModel(): VM

    /** Called once the page's binding and view model exist. */
    abstract fun onViewCreated()

    abstract fun onNetworkResponded(data: ArrayList<D>?, isDataUpdated: Boolean)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = createViewModel()
        // Hooked before the subclass hook runs, so a load the subclass starts there still reaches
        // onNetworkResponded.
        viewModel.onLoaded = { data, isDataUpdated ->
            if (data == null) showTips(R.string.tips_error)
            onNetworkResponded(data, isDataUpdated)
        }
        onViewCreated()
    }

    fun bindRxBus() = RxBus.getInstance().register(this)

    fun unBindRxBus() = RxBus.getInstance().unregister(this)

    /** Shows the load's tips in [container]: a tap on a failed load's tip calls [retry]. */
    fun initTips(container: ViewGroup, retry: () -> Unit, showLoading: Boolean) {
        tipsContainer = container
        tips = TextView(container.context).apply {
            gravity = Gravity.CENTER
            setOnClickListener { showTips(R.string.tips_loading); retry() }
        }
        container.addView(tips, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        if (showLoading) showTips(R.string.tips_loading) else showSuccess()
    }

    /** Hides the tips: the content has loaded. */
    fun showSuccess() {
        tipsContainer?.visibility = View.GONE
    }

    /**
     * Before initTips both fields are null, so tip calls do nothing.
     */
    private fun showTips(text: Int) {
        tips?.setText(text)
        tipsContainer?.visibility = View.VISIBLE
    }
}
