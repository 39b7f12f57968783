/*
 * Holds the services card: its background colour, its title, and a list of ServiceItem that is
 * created empty once and filled in place through getServiceList.
 */
package com.evnedor.wxhn.newslist.home.views.service;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The services card: its background, title and services. */
public class ServiceComposableModel extends BaseViewModel {
    public String backgroundColor, moduleTitle;
    private final List<ServiceItem> serviceList = new ArrayList<>();

    public void setBackgroundColor(String v) { backgroundColor = v; }
    public void setModuleTitle(String v) { moduleTitle = v; }
    public List<ServiceItem> getServiceList() { return serviceList; }
}
