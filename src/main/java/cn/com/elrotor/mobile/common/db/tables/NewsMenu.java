/*
 * Plain holder of a menu entry's fields, with newsType as a number and the rest as text.
 */
package cn.com.elrotor.mobile.common.db.tables;

/** An entry of a function menu: what it opens and how it shows. */
public class NewsMenu {
    public int newsType;
    public String Url;
    public String Title;
    public String pic;
    public String ClassID;
    public String ID;
}
