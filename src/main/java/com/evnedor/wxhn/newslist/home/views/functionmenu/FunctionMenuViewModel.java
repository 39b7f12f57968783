/*
 * Holds the function-entrance card's layout type and its NewsMenu entries. The entry list is
 * created empty once and is filled through getData, which returns the list itself.
 */
package com.evnedor.wxhn.newslist.home.views.functionmenu;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;
import cn.com.elrotor.mobile.common.db.tables.NewsMenu;

/** The function-entrance card: its entries and layout type. */
public class FunctionMenuViewModel extends BaseViewModel {
    public String type;
    private final List<NewsMenu> data = new ArrayList<>();

    public List<NewsMenu> getData() { return data; }
    public void setType(String type) { this.type = type; }
}
