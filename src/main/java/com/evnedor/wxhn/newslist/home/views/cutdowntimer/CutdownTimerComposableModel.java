/*
 * Holds the countdown card's data as public strings plus a router. Each field has a setter named
 * after it, so the card can be filled either by direct access or through setters.
 */
package com.evnedor.wxhn.newslist.home.views.cutdowntimer;

import cn.com.elrotor.mobile.common.customview.BaseRouter;
import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** The countdown card: its colours, titles, target time, picture, tips and where it leads. */
public class CutdownTimerComposableModel extends BaseViewModel {
    /**
     * Every value is kept as a string, the show flags and the target time included; nothing here
     * parses or checks them.
     */
    public String background_color, bottom_tips_color, module_title, show_module_title, show_bottom_tips, targetTime, picture_url, tipsText;
    public BaseRouter jumpRouter;

    public void setBackground_color(String v) { background_color = v; }
    public void setBottom_tips_color(String v) { bottom_tips_color = v; }
    public void setModule_title(String v) { module_title = v; }
    public void setShow_module_title(String v) { show_module_title = v; }
    public void setShow_bottom_tips(String v) { show_bottom_tips = v; }
    public void setTargetTime(String v) { targetTime = v; }
    public void setPicture_url(String v) { picture_url = v; }
    public void setTipsText(String v) { tipsText = v; }
    public void setJumpRouter(BaseRouter v) { jumpRouter = v; }
}
