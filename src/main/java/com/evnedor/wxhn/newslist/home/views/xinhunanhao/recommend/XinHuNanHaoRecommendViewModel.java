/*
 * Holds the recommended-accounts card's column id and title together with its accounts. The
 * account list is created empty once, and getData returns it for filling in place.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The recommended-accounts card: its column, title and accounts. */
public class XinHuNanHaoRecommendViewModel extends BaseViewModel {
    public String column_id, module_title;
    private final List<XinHuNanHaoRecommendItemViewModel> data = new ArrayList<>();

    public void setColumn_id(String v) { column_id = v; }
    public void setModule_title(String v) { module_title = v; }
    public List<XinHuNanHaoRecommendItemViewModel> getData() { return data; }
}
