/*
 * Carries what a video detail screen needs to start: where the list was, which video to open and
 * the videos around it. Callers fill it through the setters, turn it into JSON and pass that
 * string to IVideoService or IVideoDetailService.
 */
package cn.com.elrotor.mobile.common.beans.videos;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** Parameters of the video detail screens, handed to them as Gson JSON. */
public class BenVideoDetailParams {
    public String page;
    public String index;
    public String order;
    public String rTime;
    public String classId;
    public String videoId;
    public String collectionId;
    public String collectionTitle;
    public boolean single;
    public boolean fromNewsList;
    /**
     * Starts as an empty list, so a params object built in code never holds null here.
     */
    public List<BaseViewModel> videoList = new ArrayList<>();

    public void setPage(String page) { this.page = page; }

    public void setIndex(String index) { this.index = index; }

    public void setOrder(String order) { this.order = order; }

    public void setRTime(String rTime) { this.rTime = rTime; }

    public void setClassId(String classId) { this.classId = classId; }

    public void setVideoId(String videoId) { this.videoId = videoId; }

    public void setCollectionId(String collectionId) { this.collectionId = collectionId; }

    public void setCollectionTitle(String collectionTitle) { this.collectionTitle = collectionTitle; }

    /**
     * Copies into a new list, so later changes to the caller's list do not reach these params; the
     * wildcard accepts a list of any BaseViewModel subtype.
     */
    public void setVideoList(List<? extends BaseViewModel> videoList) { this.videoList = new ArrayList<>(videoList); }

    public boolean isSingle() { return single; }

    public void setSingle(boolean single) { this.single = single; }

    public boolean isFromNewsList() { return fromNewsList; }

    public void setFromNewsList(boolean fromNewsList) { this.fromNewsList = fromNewsList; }
}
