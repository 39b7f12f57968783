/*
 * Holds one recommended account's id, name, avatar and description as strings, each with its own
 * setter.
 */
package com.evnedor.wxhn.newslist.home.views.xinhunanhao.recommend;

/** One recommended account. */
public class XinHuNanHaoRecommendItemViewModel {
    public String account_id, account_name, avatar, describe;

    public void setAccount_id(String v) { account_id = v; }
    public void setAccount_name(String v) { account_name = v; }
    public void setAvatar(String v) { avatar = v; }
    public void setDescribe(String v) { describe = v; }
}
