/*
 * Holds one comment's author, text, time, counts, label and link as strings, together with the
 * news view model it refers to. Unlike the card itself, this class does not extend BaseViewModel.
 */
package com.evnedor.wxhn.newslist.home.views.laping;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** One comment of the today's-comments card and the news it is about. */
public class JinRiLaPingItemModel {
    /**
     * The counts are strings as given, not numbers, so nothing here adds, compares or formats
     * them.
     */
    public String avatar, content, nickname, publishTime, likeCount, commentCount, label, jumpUrl;
    public BaseViewModel newsViewModel;

    public void setAvatar(String v) { avatar = v; }
    public void setContent(String v) { content = v; }
    public void setNickname(String v) { nickname = v; }
    public void setPublishTime(String v) { publishTime = v; }
    public void setLikeCount(String v) { likeCount = v; }
    public void setCommentCount(String v) { commentCount = v; }
    public void setLabel(String v) { label = v; }
    public void setJumpUrl(String v) { jumpUrl = v; }
    public void setNewsViewModel(BaseViewModel v) { newsViewModel = v; }
}
