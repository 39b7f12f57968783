/*
 * Holds the government-department card as a header plus a list of departments. Each department
 * holds its own list of news routers.
 */
package com.evnedor.wxhn.newslist.home.views.govdeptpublish;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The government-department card: its title, id, header and departments. */
public class GovDeptPublishViewModel extends BaseViewModel {
    public String title, id, headPic, headDesc;
    /**
     * The list is created empty once, and getItemList returns this list itself, so departments are
     * added to it in place.
     */
    private final List<GovDeptPublishItemViewModel> itemList = new ArrayList<>();

    public void setTitle(String v) { title = v; }
    public void setId(String v) { id = v; }
    public void setHeadPic(String v) { headPic = v; }
    public void setHeadDesc(String v) { headDesc = v; }
    public List<GovDeptPublishItemViewModel> getItemList() { return itemList; }

    /** One department: its title, icon and news. */
    public static class GovDeptPublishItemViewModel {
        public String title, deptIcon;
        /**
         * This list is public and final, and there is no setter, so a department's routers are
         * filled by adding to this list directly.
         */
        public final List<BaseRouter> data = new ArrayList<>();

        public void setTitle(String v) { title = v; }
        public void setDeptIcon(String v) { deptIcon = v; }
    }
}
