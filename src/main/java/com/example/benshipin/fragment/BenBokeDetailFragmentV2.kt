/*
 * Shows a pager of video detail pages. On view creation it registers for RxBus events and decodes
 * a JSON argument into the starting list and index. It then builds the adapter over the same
 * videoList instance and plays the start item after the pager has laid out. Swiping routes through
 * playVideo, which moves currentIndex; the poster and play-status handlers read currentIndex too.
 * Paging calls viewModel.refresh, and the results come back through onNetworkResponded, which
 * appends to the list the adapter already holds. Because of this, initVideoParams must run before
 * setupPager.
 */
package com.example.benshipin.fragment

import android.app.Activity
import android.content.res.Configuration
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.composebase.rxbus.Subscribe
import cn.com.elrotor.composebase.utils.GsonUtils
import cn.com.elrotor.mobile.base.mvvm.view.MvvmFragment
import cn.com.elrotor.mobile.base.widget.MyToast
import cn.com.elrotor.mobile.common.beans.videos.BenVideoDetailParams
import cn.com.elrotor.mobile.common.customview.BaseViewModel
import cn.com.elrotor.mobile.common.rxbusevent.BenKeTmpEvent
import cn.com.elrotor.mobile.common.rxbusevent.BenkeUpdateEvent
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.common.rxbusevent.WitnessPlayStatusEvent
import cn.com.elrotor.mobile.common.services.loginutil.BackEvent
import cn.com.elrotor.mobile.videoplayer.util.cache.PreloadManager
import cn.com.elrotor.mobile.xhnmedia.benshipin.benke.home.BenKeHomeViewModel
import cn.com.elrotor.mobile.xhnmedia.databinding.ActivityBenVideoDetailBinding
import cn.com.elrotor.mobile.xhnmedia.videoplay.BenVideoPlayer
import cn.com.elrotor.mobile.xhnnews.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel
import com.evnedor.wxhn.newslist.willremove.wenzheng.BenTiktok2Adapter
import com.example.benshipin.activity.BenDetailActivity

class BenBokeDetailFragmentV2() : MvvmFragment<ActivityBenVideoDetailBinding, BenKeHomeViewModel, BaseViewModel>(),
    View.OnClickListener {
    private var page: Int = 0 //访问或刷新的页码
    /**
     * Changes only when playVideo finds an attached child holding the requested position, so it
     * can lag behind the pager's current item.
     */
    private var currentIndex = 0 //当前播放index
    /**
     * Together with hasReachedEnd, gates loadMoreVideos. isLoading is cleared on every network
     * response, while hasReachedEnd is never reset in this class.
     */
    private var isLoading = false // 正在加载更多
    private var hasReachedEnd = false // 已到达数据末尾
    private lateinit var videoDetailParams: BenVideoDetailParams // 页面启动参数
    lateinit var tiktokAdapter: BenTiktok2Adapter
    private lateinit var preloadManager: PreloadManager // 视频预加载

    /**
     * This is the adapter's backing list and is mutated in place, so notifyDataSetChanged picks up
     * appended items.
     */
    private var videoList: ArrayList<VideoViewModel> = ArrayList()
    private var backupVideoList = ArrayList<VideoViewModel>()
    /**
     * Used to drop a repeat of the first item from refreshed results.
     */
    private var firstNewsId = ""

    override fun createViewModel(): BenKeHomeViewModel {
        return BenKeHomeViewModel()
    }

    fun createHomeViewModel(): BenKeHomeViewModel {
        return BenKeHomeViewModel()
    }

    /**
     * 非单条视频且未在加载、未到末尾时，刷新加载更多
     */
    private fun loadMoreVideos() {
        // Single-video screens never page, and neither do screens with a request in flight or
        // screens that have reached the end.
        if (videoDetailParams.isSingle || isLoading || hasReachedEnd) {
            return
        }

        isLoading = true

        // Results arrive in onNetworkResponded, which clears isLoading.
        viewModel.refresh()
    }

    @Subscribe
    fun onTmpEventReceived(event: BenKeTmpEvent) {
        // Forces every page to rebind, without changing the list.
        tiktokAdapter.notifyDataSetChanged()
    }

    @Subscribe
    fun onSharePosterEvent(event: SharePosterEvent?) {
        event?.let {
            // 当前为横屏状态
            if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                MyToast.show("生成海报请先退出全屏")
                return
            }

            // Ignores poster events for any item other than the one currently playing. This
            // indexing assumes videoList is non-empty.
            if (it.newsId == videoList[currentIndex].news_id) {
                (activity as BenDetailActivity).onSharePosterEvent(videoList[currentIndex])
            }
        }
    }

    /**
     * 根据事件播放或暂停当前视频
     */
    @Subscribe
    fun onWitnessPlayStatus(event: WitnessPlayStatusEvent) {
        if (event.isPlaying) {
            // Looks up the attached view again rather than resuming the player directly.
            playVideo(currentIndex)
        } else {
            BenVideoPlayer.getInstance().pause()
        }
    }

    private fun initVideoParams() {
        preloadManager = PreloadManager.getInstance(context)
        // The argument is a JSON string under "benVideoParams". Each of its entries carries
        // another JSON string in newsListString, decoded below.
        videoDetailParams =
            GsonUtils.fromJsonWithExclude(
                arguments?.getString(
                    "benVideoParams"
                ), BenVideoDetailParams::class.java
            )
        page = videoDetailParams.page.toInt()
        currentIndex = videoDetailParams.index.toInt()

        if (videoDetailParams.videoList.isEmpty()) {
            MyToast.show("数据错误")
            (context as Activity).finish()
        } else {
            videoDetailParams.videoList.forEach {
                val videoViewModel = GsonUtils.fromJsonWithExclude(it.newsListString, VideoViewModel::class.java)
                videoList.add(videoViewModel)
            }
            val firstVideo = videoList[0]
            // Throws if the first decoded item has no news_id.
            firstNewsId = firstVideo.news_id!!
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is a shared singleton, so releasing it here stops playback for this screen.
        BenVideoPlayer.getInstance().release()
        unBindRxBus()
    }

    override fun onNetworkResponded(data: ArrayList<BaseViewModel>?, isDataUpdated: Boolean) {
        data?.let { newList ->
            if (newList.isNotEmpty()) {
                newList.filterIsInstance<VideoViewModel>().forEach { video ->
                    if (!TextUtils.equals(video.news_id, firstNewsId)) {
                        videoList.add(video)
                    }
                }
                tiktokAdapter.notifyDataSetChanged()

                // 返回的数据少于10条时，标记为已到达末尾
                if (newList.size < 10) {
                    hasReachedEnd = true
                }
            } else {
                hasReachedEnd = true
            }
        }
        // Runs even when data is null, so a failed response still unblocks paging.
        isLoading = false
    }

    override fun onPause() {
        super.onPause()
        // Pauses the shared player whenever the fragment leaves the foreground.
        BenVideoPlayer.getInstance().pause()
    }

    override fun onViewCreated() {
        bindRxBus()
        initViews()
    }

    private fun initViews() {
        initVideoParams()
        viewDataBinding.backButton.setOnClickListener {
            onBackClick(it)
        }

        setupPager()

        viewDataBinding.viewPager.apply {
            // Sets the start page before the post below, so the child for that position is the one
            // attached.
            currentItem = videoDetailParams.index.toInt()
        }

        // Deferred until after layout, so the pager's children and their ViewHolder tags exist
        // when playVideo scans them.
        viewDataBinding.viewPager.post {
            playIndexFromParams()
        }

        // Both branches make the same refresh call.
        if (videoDetailParams.isFromNewsList) {
            viewModel.refresh()
        } else {
            viewModel.refresh()
        }
    }

    private fun playIndexFromParams() {
        val index = videoDetailParams.index.toInt()
        // 使用对应编号view进行播放
        playVideo(index)
    }

    private fun onBackClick(view: View) {
        RxBus.getInstance().post(BackEvent())
    }

    private fun setupPager() {

        val isFromNewsList = videoDetailParams.isFromNewsList
        tiktokAdapter = BenTiktok2Adapter(videoList, isFromNewsList)
        viewDataBinding.viewPager.apply {
            // Keeps up to four pages attached on each side of the current one, which is what
            // playVideo can search.
            offscreenPageLimit = 4
            adapter = tiktokAdapter
            overScrollMode = View.OVER_SCROLL_NEVER
        }

        viewDataBinding.viewPager.setOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            var isBackward = false
            var lastPosition = 0

            override fun onPageScrollStateChanged(state: Int) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Records the page at the start of a drag, which onPageScrolled uses to find
                    // the swipe direction.
                    lastPosition = viewDataBinding.viewPager.currentItem
                }

                // Preloading resumes only once the pager settles and pauses during drag or settle.
                // It is keyed on currentIndex, which onPageSelected may already have moved.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(
                        currentIndex, isBackward
                    )
                } else {
                    preloadManager.pausePreload(currentIndex, isBackward)
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                if (position == lastPosition) {
                    //位置没有改变
                    return
                }
                // 记录滑动方向
                isBackward = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                // Skips reselecting the page that is already playing, such as the start page
                // selected in initViews.
                if (position == currentIndex) return

                playVideo(position)

                // 发送当前视频的账号信息
                videoList[position].media?.let {
                    RxBus.getInstance().post(
                        BenkeUpdateEvent(
                            it.account_id,
                            it.account_name,
                            it.avatar,
                            it.desc,
                            it.bgimage,
                            it.total,
                            it.supports
                        )
                    )
                }

                // 接近到达末尾时，加载更多
                if (position >= videoList.size - 2) {
                    loadMoreVideos()
                }
            }
        })
    }

    /**
     * 播放vp中对应位置的视频
     */
    private fun playVideo(position: Int) {
        val viewPager = viewDataBinding.viewPager
        // Only searches attached children. The cast assumes the adapter tags every child with its
        // ViewHolder.
        for (i in 0 until viewPager.childCount) {
            val viewHolder = viewPager.getChildAt(i).tag as BenTiktok2Adapter.ViewHolder
            if (viewHolder.position != position) {
                continue
            }

            BenVideoPlayer.getInstance().play(viewHolder, videoList[position])
            // currentIndex is set only after play is issued for a matching holder. If no holder
            // matches, nothing plays and the index is unchanged.
            currentIndex = position
            break
        }
    }

    override fun getFragmentTag(): String {
        return "BenBoKeDetailFragmentV2"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ben_video_detail
    }

    /**
     * Clicks are not handled here; the back button uses its own listener.
     */
    override fun onClick(v: View?) {

    }
}
