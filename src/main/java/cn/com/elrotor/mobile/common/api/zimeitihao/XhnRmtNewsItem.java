/*
 * Holds one news item as Gson reads it; many module payloads share it, and BroadcastNews extends
 * it. Every field is a nullable reference except benType, an int that reads as 0 when the JSON
 * omits it. media reuses the video view model's Media type.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import java.util.List;

import androidx.annotation.Nullable;

import com.evnedor.wxhn.newslist.home.views.video.VideoViewModel;

/** One news item of a page module; a video item carries its video url and publishing account. */
public class XhnRmtNewsItem {
    public String newsId;
    public String title;
    public TitleTag titleTag;
    public String titleExtra;
    public @Nullable String classId;
    public String classCn;
    public String pic;
    public String url;
    public String newsType;
    public String collectionId;
    public String collectionUrl;
    public String collectionTitle;
    public String extraInfo;
    public String verticalPic;
    public String summary;
    public String videoUrl;
    public int benType;
    public VideoViewModel.Media media;

    /** The tags shown before a title, in [tagColor]. */
    public static class TitleTag {
        public String tagName;
        public String tagColor;
        public List<String> tagList;
    }
}
