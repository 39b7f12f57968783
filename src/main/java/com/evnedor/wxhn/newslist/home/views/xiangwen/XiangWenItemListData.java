/*
 * Holds one question's link, time, title, type and pictures. The picture list is created empty
 * once and is filled through getPicList, which returns the list itself.
 */
package com.evnedor.wxhn.newslist.home.views.xiangwen;

import java.util.ArrayList;
import java.util.List;

/** One question of the XiangWen card. */
public class XiangWenItemListData {
    public String jumpUrl, publishTime, title, type;
    private final List<String> picList = new ArrayList<>();

    public List<String> getPicList() { return picList; }
    public void setJumpUrl(String v) { jumpUrl = v; }
    public void setPublishTime(String v) { publishTime = v; }
    public void setTitle(String v) { title = v; }
    public void setType(String v) { type = v; }
}
