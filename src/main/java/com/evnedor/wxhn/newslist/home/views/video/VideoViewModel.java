/*
 * Holds a video news item, with its playable file under videoPackage.video and its publisher under
 * media. The field names keep the JSON's spellings, because Gson maps fields by name, so renaming
 * one changes how the item is read and written.
 */
package com.evnedor.wxhn.newslist.home.views.video;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.customview.NewsType;

/** A video item of the news lists and the video screens, which pass it on as Gson JSON. */
public class VideoViewModel extends BaseViewModel {
    public String news_id;
    public String ClassID;
    public String title;
    public String absContent;
    public String url;
    public String pic;
    public long PublishTime;
    public long pushtime;
    public int IsAtlas;
    public String liveStatus;
    public int is_video_topic;
    public String not_jump_news;
    public String channel_name;
    public String channel_id;
    public String can_support;
    public String can_comment;
    public String can_ask;
    public int benType;
    public boolean isZhuanTiReWenSub;
    /**
     * This field is private and has no setter, so only a reflective reader such as Gson can set
     * it; otherwise it stays false.
     */
    private boolean twoComposableInOneColumn;
    /**
     * videoPackage, the video inside it, and media are each null unless they are set.
     */
    public VideoPackage videoPackage;
    public Media media;

    public boolean isTwoComposableInOneColumn() {
        return twoComposableInOneColumn;
    }

    /** A live broadcast: an atlas type of 10 or a live router. */
    public boolean isLiveVideo() {
        // router comes from BaseViewModel. With a null router, the item counts as live only when
        // IsAtlas is 10.
        return IsAtlas == 10 || (router != null && router.getNewsType() == NewsType.LIVE_BROADCAST);
    }

    /** The item's playable video. */
    public static class VideoPackage {
        public Video video;
    }

    /** One video file and its size. */
    public static class Video {
        public String url;
        public int width;
        public int height;
    }

    /** The account that published the video. */
    public static class Media {
        public String account_id;
        public String account_name;
        public String avatar;
        public String desc;
        public String bgimage;
        public String total;
        public String supports;
    }
}
