/*
 * Read by Gson as the listCard field of every ListCardModule subclass; all fields, the boxed
 * Integers included, stay null when absent.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import java.util.List;

/** The content of a list-card module (24 hours, city, editor and JingXuan cards). */
public class ListCardData {
    public String titlePictureUrl;
    public List<XhnRmtNewsItem> newsList;
    public String style;
    public String ypic;
    public List<String> idList;
    public String moduleDesc;
    public Integer layoutFlag;
    public Integer signInFlag;
}
