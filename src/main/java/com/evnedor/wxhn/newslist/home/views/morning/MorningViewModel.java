/*
 * Holds the morning-news card: its icon, titles, header picture and date, and a list of items.
 */
package com.evnedor.wxhn.newslist.home.views.morning;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The morning-news card: its icon, title, header and items. */
public class MorningViewModel extends BaseViewModel {
    /**
     * moduleIcon and moduleTitle have no setters, so they are only set by direct assignment.
     */
    public String moduleIcon, moduleTitle, headTitle, headPic, headDate;
    /**
     * The list is created empty once, and getItemList returns this list itself for filling.
     */
    private final List<MorningItemViewModel> itemList = new ArrayList<>();

    public void setHeadTitle(String v) { headTitle = v; }
    public void setHeadPic(String v) { headPic = v; }
    public void setHeadDate(String v) { headDate = v; }
    public List<MorningItemViewModel> getItemList() { return itemList; }

    /** One item of the morning news. */
    public static class MorningItemViewModel {
        /**
         * Every item field, type included, is a plain string that nothing here checks.
         */
        public String title, content, pic, url, type, label;

        public void setTitle(String v) { title = v; }
        public void setContent(String v) { content = v; }
        public void setPic(String v) { pic = v; }
        public void setUrl(String v) { url = v; }
        public void setType(String v) { type = v; }
        public void setLabel(String v) { label = v; }
    }
}
