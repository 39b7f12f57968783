/*
 * Holds the selected-news card and its items. Each item keeps both its display data and the news
 * view model it opens as.
 */
package com.evnedor.wxhn.newslist.home.views.jingxuan;

import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.api.zimeitihao.XhnRmtNewsItem;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.customview.NewsType;

/** The JingXuan (selected news) card: its picture, ids, description and items. */
public class JingXuanViewModel extends BaseViewModel {
    public String ypic;
    public String id;
    public String moduleDesc;
    public boolean showMore;
    /**
     * This list is public and not final, unlike the lists of most cards here, so it can be filled
     * in place or replaced whole.
     */
    public List<JingXuanItemViewModel> data = new ArrayList<>();

    /** One news item of the card and the news view model it opens as. */
    public static class JingXuanItemViewModel extends BaseViewModel {
        public String newsId, classId, classCn, pic, url, verticalPic, groupId, extraInfo;
        /**
         * transient keeps the styled title out of Java serialization and out of Gson, which skips
         * transient fields, so a serialized item carries no title.
         */
        public transient AnnotatedString title;
        public boolean signIn;
        public XhnRmtNewsItem.TitleTag reports;
        public NewsType itemNewsType;
        /**
         * This is null until assigned, and it can only be set directly because it has no setter.
         */
        public BaseViewModel newsViewModel;

        public void setNewsId(String v) { newsId = v; }
        public void setTitle(AnnotatedString v) { title = v; }
        public void setClassId(String v) { classId = v; }
        public void setClassCn(String v) { classCn = v; }
        public void setPic(String v) { pic = v; }
        public void setUrl(String v) { url = v; }
        public void setVerticalPic(String v) { verticalPic = v; }
    }
}
