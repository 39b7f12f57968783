/*
 * Feeds a ViewPager with one inflated page per video. Each page is built fresh in instantiateItem
 * and removed in destroyItem. Every page gets its title and pictures bound, its clicks turned into
 * RxBus events, and its video URL queued with PreloadManager under the page's index. The page View
 * itself serves as the pager's key object.
 */
package com.evnedor.wxhn.newslist.willremove.wenzheng

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import cn.com.elrotor.composebase.rxbus.RxBus
import cn.com.elrotor.mobile.common.databinding.CommonBindingAdapters
import cn.com.elrotor.mobile.common.rxbusevent.JumpWitnessPersonal
import cn.com.elrotor.mobile.common.rxbusevent.SharePosterEvent
import cn.com.elrotor.mobile.videoplayer.util.cache.PreloadManager
import com.evnedor.wxhn.newslist.R
import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel

/**
 * The short-video feed's pages: a video's cover, title and author, with a place for the player.
 * A tap on the author opens the author page; "分享" shares a poster of the video.
 */
class BenTiktok2Adapter(private val videos: ArrayList<VideoViewModel>, isFromNewsList: Boolean) : PagerAdapter() {
    /** The views of a page, kept as its tag. */
    class ViewHolder(view: View) {
        var position = 0
        /**
         * The !! on each lookup makes a layout that lacks one of these ids throw as soon as the
         * holder is built.
         */
        val playerContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.player_container)!!
        val cover: ImageView = view.findViewById<ImageView>(R.id.iv_thumb)!!
        val title: TextView = view.findViewById<TextView>(R.id.tv_title)!!
        val avatar: ImageView = view.findViewById<ImageView>(R.id.iv_avatar)!!
        val share: View = view.findViewById<View>(R.id.tv_share)!!
    }

    override fun getCount() = videos.size

    /**
     * instantiateItem returns the page view itself, so the key object and the view are the same
     * object and are compared by identity.
     */
    override fun isViewFromObject(view: View, obj: Any) = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_ben_tiktok, container, false)
        val holder = ViewHolder(view)
        holder.position = position
        // The holder is kept as the view's tag, so later code that holds only the page view can
        // get its parts and its position back.
        view.tag = holder
        val video = videos[position]
        holder.title.text = video.title
        CommonBindingAdapters.loadImage(holder.cover, video.pic)
        CommonBindingAdapters.loadImage(holder.avatar, video.media?.avatar)
        // This event carries nothing about the video; of the two events, only the share event
        // carries the news_id.
        holder.avatar.setOnClickListener { RxBus.getInstance().post(JumpWitnessPersonal()) }
        holder.share.setOnClickListener { RxBus.getInstance().post(SharePosterEvent(video.news_id)) }
        // The URL is passed as it is, so it is null when the package or the video is missing. The
        // task is keyed by the page position.
        PreloadManager.getInstance(container.context).addPreloadTask(video.videoPackage?.video?.url, position)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // Only the view is removed here; the preload task queued for this page is left untouched.
        container.removeView(obj as View)
    }
}
