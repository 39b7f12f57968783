/*
 * Shows one account's personal page: a collapsing header with avatar, name and background, and a
 * ViewPager of tabs built for the current accountId. The accountId comes from the fragment
 * arguments in onAttach and is passed to the view model and to the pager adapter. Header data
 * arrives in onNetworkResponded as the first BenKeRecItem. A BenkeUpdateEvent for another account
 * swaps the id, rebuilds the pager and writes the header views directly. Scrolling the app bar
 * drives the height of the header spacer and the title bar alpha.
 */
package com.example.benshipin.benke

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.mobile.base.R
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters
import cn.com.elrotor.mobile.common.rxbusevent.BenkeUpdateEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.BackEvent
import cn.com.elrotor.mobile.common.utils.CommonTools
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalPageAdapter
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.personal.BenKePersonalViewModel
import com.angcyo.tablayout.delegate.ViewPager1Delegate
import com.evnedor.wxhn.activity.databinding.FragmentBenKePersonalBinding
import com.google.android.material.appbar.AppBarLayout

/**
 * 本刻个人主页
 */
class BenKePersonalFragment : MvvmFragment<FragmentBenKePersonalBinding, BenKePersonalViewModel, BaseViewModel>(), View.OnClickListener {
    public override fun getLayoutId(): Int {
        return com.evnedor.wxhn.activity.R.layout.fragment_ben_ke_personal
    }

    public override fun getFragmentTag(): String {
        return "BenKePersonalFragment"
    }

    public override fun createViewModel(): BenKePersonalViewModel {
        // Reads accountId at call time, so the view model gets the id from the arguments only if
        // this runs after onAttach.
        return BenKePersonalViewModel(accountId, 0)
    }

    var accountId = ""
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments bundle and a missing key both leave accountId empty.
        accountId = if (arguments != null) {
            arguments!!.getString("accountId") ?: ""
        } else {
            ""
        }
    }

    public override fun onViewCreated() {
        // Paired with unBindRxBus in onDestroy, so onBenkeUpdate can receive events while the
        // fragment lives.
        bindRxBus()
        viewDataBinding.btnBack.setOnClickListener(this)
        // The retry action asks the view model to refresh.
        initTips(viewDataBinding.tipsContainer, { viewModel.refresh() }, false)
        setupViewPager()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Back is not handled here; a BackEvent is posted on RxBus instead.
            cn.com.elrotor.loginutil.R.id.btnBack -> RxBus.getDefault().post(BackEvent())
            com.evnedor.wxhn.activity.R.id.btnShare -> {
                // Sharing needs a Context, so nothing is shared once context is null.
                context?.let {
                    SPIInstance.shareService
                            .share(it, viewDataBinding.item?.share_url!!, viewDataBinding.item?.account_name!!, viewDataBinding.item?.desc!!, viewDataBinding.item?.avatar!!, callback = null) { null }
                }

            }
        }
    }

    @Subscribe
    fun onBenkeUpdate(event: BenkeUpdateEvent) {
        // An event for the account already shown is ignored, so repeated events do not rebuild the
        // pager.
        if (accountId != event.accountId){
            accountId = event.accountId
            setupViewPager()
            CommonBindingAdapters.loadImage(viewDataBinding.ivAvatar, event.avatar)
            CommonBindingAdapters.loadImage(viewDataBinding.ivTopAvatar, event.avatar)
            // The header texts are set on the views directly, not through viewDataBinding.item.
            viewDataBinding.tvName.setText(event.name)
            viewDataBinding.tvTopName.setText(event.name)
            viewDataBinding.tvDesc.setText(event.desc)
            viewDataBinding.tvSubtitle.setText(event.subtitle)
            viewDataBinding.tvExtra.setText(event.extra)

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unBindRxBus()
    }

    fun loadBackground(url: String) {
        CommonTools.loadImage(context, url, viewDataBinding.ivBackground, cn.com.elrotor.mobile.xhnnews.R.drawable.ic_benke_personal_bg,
                cn.com.elrotor.mobile.xhnnews.R.drawable.ic_benke_personal_bg)
    }

    fun setupAppBar() {
        viewDataBinding.collapsingToolbarLayout.setExpandedTitleTextAppearance(cn.com.elrotor.loginutil.R.style.ExpandableAppBar)
        // A transparent expanded title hides the toolbar title while the header is open.
        viewDataBinding.collapsingToolbarLayout.setExpandedTitleColor(resources.getColor(android.R.color.transparent))
        viewDataBinding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset -> updateHeaderOnOffset(verticalOffset) })
    }
    override fun onNetworkResponded(sender: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        // Only updated data changes the view; the first sender entry is taken as the account's
        // BenKeRecItem.
        if (isDataUpdated) {
            showSuccess()
            if (!sender.isNullOrEmpty()) {
                viewDataBinding.item = sender[0] as BenKeRecItem
                loadBackground((sender[0] as BenKeRecItem).bgimage)
                // The button is only ever hidden here; nothing in this class makes it visible
                // again.
                if ((sender[0] as BenKeRecItem).share_url.isNullOrEmpty()) {
                    viewDataBinding.btnShare.visibility = View.GONE
                }
            }
        }
    }

    // 随折叠偏移调整顶部占位高度，并在接近收起时显示标题栏
    private fun updateHeaderOnOffset(verticalOffset: Int) {
        val params: LinearLayout.LayoutParams = viewDataBinding.headerSpace.layoutParams as LinearLayout.LayoutParams
        val top = resources.getDimension(R.dimen.x10).toInt()
        val bottom = resources.getDimension(cn.com.elrotor.loginutil.R.dimen.x45).toInt()
        val oldHeight = params.height
        // The height grows linearly with the collapse: an offset of 0 gives top, and -679 gives
        // top plus bottom. If bottom were 90 px, an offset of -339 would add 339*90/679 = 44 px
        // after integer division.
        params.height = top + ( -verticalOffset * bottom / 679)
        // The title bar stays invisible until the offset passes -500. It then appears at about
        // 0.74 alpha (501/679) and reaches 1 at -679.
        if (verticalOffset < -500) {
            viewDataBinding.titleBar.setAlpha(-verticalOffset / 679f)
        }else{
            viewDataBinding.titleBar.setAlpha(0f)
        }
        // Each layout of the app bar reports its offset again, so the header is laid out again only
        // when its height changes.
        if (params.height != oldHeight) viewDataBinding.headerSpace.setLayoutParams(params)
    }

    /**
     * Runs from onViewCreated and again on each account switch, each time building a fresh adapter
     * for the current accountId and rerunning setupAppBar.
     */
    fun setupViewPager() {
        val adapter = BenKePersonalPageAdapter(accountId, childFragmentManager)
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate them.
        viewDataBinding.mViewPager.offscreenPageLimit = 3
        // Ties the tab layout to the pager so that tabs and pages stay in step.
        ViewPager1Delegate.install(viewDataBinding.mViewPager, viewDataBinding.tabLayout)
        viewDataBinding.mViewPager.adapter = adapter
        setupAppBar()
        viewDataBinding.btnShare.setOnClickListener(this)
    }
}
