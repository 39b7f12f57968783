/*
 * Holds the short-video card's text settings as strings and its videos as Witness entries.
 */
package com.evnedor.wxhn.newslist.home.views.duanshipin;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.beans.Witness;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The short-video card: its titles, layout type and videos. */
public class DuanShiPinViewModel extends BaseViewModel {
    public String sub_title, title, module_title, type, show_subtitle_mode, show_module_title;
    /**
     * The list is final and created empty. getData returns this same list, so the videos are added
     * to it in place.
     */
    private final List<Witness> data = new ArrayList<>();

    public void setSub_title(String v) { sub_title = v; }
    public void setTitle(String v) { title = v; }
    public void setModule_title(String v) { module_title = v; }
    public void setType(String v) { type = v; }
    public void setShow_subtitle_mode(String v) { show_subtitle_mode = v; }
    public void setShow_module_title(String v) { show_module_title = v; }
    public List<Witness> getData() { return data; }
}
