/*
 * Holds one service's name, link, icon and type, its index in the card, and the news routers shown
 * under it.
 */
package com.evnedor.wxhn.newslist.home.views.service;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseRouter;

/** One service of the services card, its place there and its news. */
public class ServiceItem {
    public String serviceName, serviceUrl, serviceIcon, serviceType;
    /**
     * This is an int set by the caller; nothing here checks it against the card's list.
     */
    public int position;
    /**
     * The list is created empty once, and getRouterList returns this list itself for filling.
     */
    private final List<BaseRouter> routerList = new ArrayList<>();

    public void setServiceName(String v) { serviceName = v; }
    public void setServiceUrl(String v) { serviceUrl = v; }
    public void setServiceIcon(String v) { serviceIcon = v; }
    public void setServiceType(String v) { serviceType = v; }
    public void setPosition(int v) { position = v; }
    public List<BaseRouter> getRouterList() { return routerList; }
}
