/*
 * Holds the data that the list draws for the AI broadcast card. The four text fields are set
 * through setters. The five item lists are created empty once and are only reachable through
 * getters, so callers fill them in place rather than replacing them.
 */
package com.evnedor.wxhn.newslist.home.views.aibroadcast;

import java.util.ArrayList;
import java.util.List;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The AI broadcast card: its audio and its top, hot, rank, local and video items. */
public class AiBroadcastComposableModel extends BaseViewModel {
    public String backgroundColor, moduleTitle, audioUrl, audioDuration;
    /**
     * All five lists are final and start empty. Each getter returns this same instance, so adding
     * to what a getter returns changes the model itself.
     */
    private final List<AiBroadcastItem> topItems = new ArrayList<>(), hotItems = new ArrayList<>(),
            rankItems = new ArrayList<>(), localItems = new ArrayList<>(), videoItems = new ArrayList<>();

    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public void setModuleTitle(String moduleTitle) { this.moduleTitle = moduleTitle; }
    public void setAudioUrl(String audioUrl) { this.audioUrl = audioUrl; }
    public void setAudioDuration(String audioDuration) { this.audioDuration = audioDuration; }
    public List<AiBroadcastItem> getTopItems() { return topItems; }
    public List<AiBroadcastItem> getHotItems() { return hotItems; }
    public List<AiBroadcastItem> getRankItems() { return rankItems; }
    public List<AiBroadcastItem> getLocalItems() { return localItems; }
    public List<AiBroadcastItem> getVideoItems() { return videoItems; }
}
