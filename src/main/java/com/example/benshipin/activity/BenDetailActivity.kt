/*
 * Hosts a two-page video detail screen. It decodes the JSON extra benVideoParams into
 * BenVideoDetailParams, turns each list entry into a VideoViewModel, and builds a ViewPager: page
 * 0 is a detail fragment fed the raw JSON string, and page 1 is the author's personal page built
 * from the starting video. Page changes post WitnessPlayStatusEvent and restyle the status bar,
 * while bus events can jump to page 1, trigger back, or request a share poster. A poster is a long
 * picture rendered off the main thread, then filled with the video's title, time, label and QR
 * code once Glide delivers the cover bitmap. onCreate must parse the params before building the
 * pager, because both fragment factories read the lateinit fields.
 */
package com.example.benshipin.activity

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.ComposeBaseApplication
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.activity.BaseSlideBackActivity
import cn.com.elrotor.mobile.base.util.ImmersedStatusbarUtils
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.benke.bean.BenKeRecItem
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.common.services.SPIInstance
import cn.com.elrotor.mobile.common.services.loginutil.BackEvent
import cn.com.elrotor.mobile.common.utils.DateUtil
import cn.com.elrotor.mobile.common.x5webview.utils.LongPicUtil
import cn.com.elrotor.mobile.video.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.evnedor.wxhn.activity.databinding.ActivityBenDetailBinding
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.example.benshipin.adapter.BenVideoDetailFragmentAdapter
import com.example.benshipin.benke.BenKePersonalFragment
import com.example.benshipin.fragment.BenBokeDetailFragmentV2
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class BenDetailActivity : BaseSlideBackActivity() {
    private lateinit var mAdapter: BenVideoDetailFragmentAdapter
    private val fragments = ArrayList<Fragment>()
    lateinit var mBinding: ActivityBenDetailBinding
    /**
     * Stays false throughout this class, so the pager always holds two fragments and index 1 is
     * the personal page.
     */
    private var singleVideoMode = false
    /**
     * The untouched JSON extra. The detail fragment receives this string, not the rewritten list
     * held in benParams.
     */
    lateinit var benWitnessParams:String
    lateinit var benParams:BenVideoDetailParams
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView<ActivityBenDetailBinding>(
            this,
            com.evnedor.wxhn.activity.R.layout.activity_ben_detail
        )
        // The window pans instead of resizing when the keyboard opens, so the pager keeps its
        // size.
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        ImmersedStatusbarUtils.initAfterSetContentView(this, true)
        // initVideoList must run first: initViewPager reads benWitnessParams and benParams, and
        // reading either lateinit field before assignment throws.
        initVideoList()
        initViewPager()
        bindRxBus()
    }
    private fun initVideoList() {
        benWitnessParams = intent.getStringExtra("benVideoParams").toString()
        benParams = GsonUtils.fromJsonWithExclude(
            benWitnessParams,
            BenVideoDetailParams::class.java
        )
        // The list arrives as raw news items; each one is re-parsed into a VideoViewModel
        val newList = ArrayList<VideoViewModel>()
        benParams.videoList.forEach {
            val videoModel=GsonUtils.fromJsonWithExclude(
                it.newsListString,
                VideoViewModel::class.java
            )
            newList.add(videoModel)
        }
        // Clearing and refilling keeps the same list object inside benParams, so later reads of
        // benParams.videoList see VideoViewModel elements. The cast in createPersonalFragment
        // relies on this swap.
        benParams.videoList.clear()
        benParams.videoList.addAll(newList)
    }
    private fun initViewPager() {
        // Insertion order fixes the page indexes: detail at 0, personal at 1. onPageSelected,
        // onJumpWitnessPersonal and onKeyDown all assume these indexes.
        fragments.add(createDetailFragment())
        if (!singleVideoMode) {
            fragments.add(createPersonalFragment())
        }
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Selecting page 0 applies one status-bar style and posts
                // WitnessPlayStatusEvent(true). Any other page applies the other style and posts
                // false.
                if (position == 0) {
                    ImmersedStatusbarUtils.init(mContext as Activity?, false, false, false)
                    RxBus.getInstance().post(WitnessPlayStatusEvent(true))
                } else {
                    ImmersedStatusbarUtils.init(mContext as Activity?, true, true, false)
                    RxBus.getInstance().post(WitnessPlayStatusEvent(false))
                }
            }

            // The listener interface requires this callback and onPageScrolled below, and both are
            // left empty.
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }
        })
        // The adapter is created after the fragments list is filled and receives that same list.
        mAdapter = BenVideoDetailFragmentAdapter(supportFragmentManager, fragments)
        mBinding.viewPager.adapter = mAdapter
    }

    private fun createDetailFragment(): BenBokeDetailFragmentV2 {
        val bundle = Bundle()
        // The JSON string is stored under the same key the activity was started with.
        bundle.putSerializable("benVideoParams", benWitnessParams)
        return BenBokeDetailFragmentV2().apply{arguments= bundle}
    }

    private fun createPersonalFragment(): BenKePersonalFragment {
        val bundle = Bundle()
        // The author is taken from the video the feed starts at. An empty videoList throws here
        // whenever the personal page is built.
        val video = benParams.videoList[benParams.index.toInt()] as VideoViewModel
        // Only the account id, name and avatar come from the video. The other eight constructor
        // arguments are empty strings.
        val media_rec = BenKeRecItem(
            video.media.account_id,
            video.media.account_name,
            video.media.avatar,
            "",
            "",
            "",
            "",
            "",
            "",
            "","")
        bundle.putSerializable("media_rec", media_rec)
        // The account id is also passed on its own under accountId, beside the full item.
        bundle.putSerializable("accountId", video.media.account_id)
        val personalFragment: BenKePersonalFragment =
            BenKePersonalFragment()
       personalFragment.arguments=bundle
        return personalFragment
    }
    @Subscribe
    fun onJumpWitnessPersonal(event: JumpWitnessPersonal) {
        // Moving to index 1 from page 0 fires onPageSelected, which posts
        // WitnessPlayStatusEvent(false). If the pager is already on page 1, nothing is fired.
        mBinding.viewPager.setCurrentItem(1)
    }
    @Subscribe
    fun onBackEvent(event: BackEvent) {
        onBackPressed()
    }
    /**
     * 分享页面截图
     *
     * @param videoViewModel
     */
    fun onSharePosterEvent(videoViewModel: VideoViewModel) {
        // The wait dialog is shown before the work starts and is closed on both the success path
        // and the error path.
        showCustomDialog(R.string.please_wait)
        // createLongPic runs on an io thread. Its view is handled on the main thread, where the
        // text and image views are filled and Glide is started.
        Observable.create({ observableEmitter: ObservableEmitter<View> ->
            observableEmitter.onNext(
                LongPicUtil.createLongPic(this)
            )
        }).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { contentView: View? ->
                if (contentView == null) {
                    MyToast.show("海报生产失败")
                } else {
                    // The cover is loaded with the application context. The poster is filled and
                    // shared only in onResourceReady, so if the cover never arrives, nothing is
                    // shared.
                    Glide.with(ComposeBaseApplication.appContext!!).asBitmap().load(videoViewModel.pic).into(object :
                        SimpleTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            val title = contentView.findViewById<View>(cn.com.elrotor.mobile.base.R.id.tv_title) as TextView
                            title.text = videoViewModel.title
                            val tvTime = contentView.findViewById<View>(R.id.tv_time) as TextView
                            // PublishTime is shown as year-month-day followed by 24-hour hour and
                            // minute.
                            tvTime.text = DateUtil.formatDate(videoViewModel.PublishTime, "yyyy-MM-dd HH:mm")
                            val tvQrcode = contentView.findViewById<View>(cn.com.elrotor.loginutil.R.id.tv_qrcode) as TextView
                            // The label is a fixed prefix, then the application_name string, then
                            // a fixed suffix.
                            tvQrcode.text = (("分享自@" + ComposeBaseApplication.appContext!!.resources.getString(
                                cn.com.elrotor.loginutil.R.string.application_name
                            )) + "客户端")
                            val imageQrcode =
                                (contentView.findViewById<View>(cn.com.elrotor.loginutil.R.id.im_qrcode) as ImageView)
                            val bitmap_two_dimension_code: Bitmap =
                                SPIInstance.moduleWeixin.createQrCode(videoViewModel.url)
                            imageQrcode.setImageBitmap(bitmap_two_dimension_code)
                            SPIInstance.shareService
                                .sharePoster(ComposeBaseApplication.appContext!!, contentView, resource, videoViewModel.url, videoViewModel.title.toString())
                        }
                    })
                }
                // This runs right after the Glide request starts. The dialog therefore closes
                // before the cover arrives and the poster is shared.
                dismissCustomDialog()
            }, {
                // A null or failed long picture reaches here as the stream's error.
                MyToast.show("海报生产失败")
                dismissCustomDialog()
            })
    }

    /**
     * 分享页面截图（消息事件触发）
     *
     * @param videoViewModel
     */
    @Subscribe
    fun handleMessageSharePoster(videoViewModel: VideoViewModel) {
        // This follows the same poster flow as onSharePosterEvent, but it is reached through the
        // bus. It passes the activity's mContext to Glide and sharePoster instead of the
        // application context.
        showCustomDialog(R.string.please_wait)
        val activity = this
        // The activity is captured in a local, so the long picture is rendered from this activity
        // even though the call runs on an io thread.
        Observable.create(ObservableOnSubscribe<View> { observableEmitter ->
            observableEmitter.onNext(LongPicUtil.createLongPic(activity))
        }
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ contentView ->
            if (contentView == null) {
                MyToast.show("海报生产失败")
            } else {
                // Every view lookup and fill happens inside onResourceReady, after the cover
                // bitmap exists.
                Glide.with(activity.mContext).asBitmap().load(videoViewModel.pic).into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        (contentView.findViewById<View>(cn.com.elrotor.mobile.base.R.id.tv_title) as TextView).text =
                            videoViewModel.title
                        (contentView.findViewById<View>(R.id.tv_time) as TextView).text =
                            DateUtil.formatDate(videoViewModel.PublishTime, "yyyy-MM-dd HH:mm")
                        (contentView.findViewById<View>(cn.com.elrotor.loginutil.R.id.tv_qrcode) as TextView).text =
                            "分享自@" + ComposeBaseApplication.appContext!!.resources.getString(cn.com.elrotor.loginutil.R.string.application_name) + "客户端"
                        (contentView.findViewById<View>(cn.com.elrotor.loginutil.R.id.im_qrcode) as ImageView).setImageBitmap(
                            SPIInstance.moduleWeixin.createQrCode(
                                videoViewModel.url
                            )
                        )
                        SPIInstance.shareService.sharePoster(
                            activity.mContext,
                            contentView,
                            resource,
                            videoViewModel.url,
                            videoViewModel.title.toString()
                        )
                    }
                })
            }
            // As in onSharePosterEvent, the dialog closes once the cover request has started, not
            // after sharing.
            dismissCustomDialog()
        }, {
            // This error path also covers a null from createLongPic, which cannot be emitted as a
            // value.
            MyToast.show("海报生产失败")
            dismissCustomDialog()
        })
    }
    // Back returns to the detail page first, then closes the activity
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mBinding.viewPager.currentItem > 0) {
                mBinding.viewPager.currentItem = 0
            } else {
                finish()
            }
            // Returning true consumes the back key, so the base class never handles KEYCODE_BACK.
            return true
        }
        // All other keys keep their default handling.
        return super.onKeyDown(keyCode, event)
    }

}
