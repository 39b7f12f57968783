/*
 * Holds one short-video author's profile for the author page; it also carries the list-item fields
 * of BaseViewModel and can be passed whole because it is Serializable.
 */
package cn.com.elrotor.mobile.common.beans.benke.bean;

import java.io.Serializable;

import cn.com.elrotor.mobile.common.customview.BaseViewModel;

/** A short-video author ("BenKe") as the author page shows it, read from the back end with Gson. */
public class BenKeRecItem extends BaseViewModel implements Serializable {
    public String account_id;
    public String account_name;
    public String avatar;
    public String desc;
    public String bgimage;
    /**
     * Counts such as total, supports, fans and follows stay as text exactly as received, so
     * callers must parse them before any arithmetic.
     */
    public String total;
    public String supports;
    public String fans;
    public String follows;
    public String share_url;
    public String isFollow;

    /**
     * The no-argument constructor lets Gson create the object and fill its fields afterwards.
     */
    public BenKeRecItem() {
    }

    public BenKeRecItem(String account_id, String account_name, String avatar, String desc, String bgimage,
            String total, String supports, String fans, String follows, String share_url, String isFollow) {
        this.account_id = account_id;
        this.account_name = account_name;
        this.avatar = avatar;
        this.desc = desc;
        this.bgimage = bgimage;
        this.total = total;
        this.supports = supports;
        this.fans = fans;
        this.follows = follows;
        this.share_url = share_url;
        this.isFollow = isFollow;
    }
}
