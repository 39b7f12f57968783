/*
 * Holds the today's-comments card: its background picture and colour list, its title and its
 * comment items.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The today's-comments card: its background, title and comments. */
public class JinRiLaPingComposableModel extends BaseViewModel {
    public String backgroundImage, moduleTitle;
    /**
     * This is null until set. The setter stores the given list itself, so later changes to that
     * list show here.
     */
    public List<String> backgroundColorList;
    /**
     * The list is final and created empty, and it is filled through getItemList.
     */
    private final List<JinRiLaPingItemModel> itemList = new ArrayList<>();

    public void setBackgroundImage(String v) { backgroundImage = v; }
    public void setModuleTitle(String v) { moduleTitle = v; }
    public void setBackgroundColorList(List<String> v) { backgroundColorList = v; }
    public List<JinRiLaPingItemModel> getItemList() { return itemList; }
}
