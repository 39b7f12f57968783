/*
 * Holds one broadcast item's cover, title, picture, URL and router, each set through a setter,
 * with two setters leading to the same router field.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast;

import cn.com.elrotor.mobile.common.customview.BaseRouter;

/** One item of the AI broadcast card and where it leads. */
public class AiBroadcastItem {
    public String itemCover, itemTitle, itemPic, itemUrl;
    public BaseRouter itemRouter;

    public void setItemCover(String itemCover) { this.itemCover = itemCover; }
    public void setItemTitle(String itemTitle) { this.itemTitle = itemTitle; }
    public void setItemPic(String itemPic) { this.itemPic = itemPic; }
    public void setItemUrl(String itemUrl) { this.itemUrl = itemUrl; }
    public void setItemRouter(BaseRouter itemRouter) { this.itemRouter = itemRouter; }
    /**
     * This is another name for setItemRouter: the value lands in itemRouter, and whichever of the
     * two setters is called last wins.
     */
    public void setNewsRouter(BaseRouter newsRouter) { setItemRouter(newsRouter); }
}
