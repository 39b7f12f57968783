/*
 * Payload of a HeXinYaoWen module, read by Gson from its yaoWenData field.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import java.util.List;

/** The core-news module's content: its title, subtitle and news. */
public class HeXinYaoWenData {
    public String title;
    public String subTitle;
    public List<XhnRmtNewsItem> newsList;
}
