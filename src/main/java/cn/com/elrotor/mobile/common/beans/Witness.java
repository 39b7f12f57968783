/*
 * Plain data holder for one short video: public fields only, no logic, with most values, counts
 * and flags included, kept as strings.
 */
package cn.com.elrotor.mobile.common.beans;

/** A short video as the short-video screens show it. */
public class Witness {
    public String id, addtime, avator, title, picture, classid, classname, comment, content;
    public boolean isFromNewsList;
    public String is_vip, is_jing, url, userid, username, upvote;
    public long PublishTime;
    public String video, is_top, class_ids, order;
    public int duration;
    public String show_video_title;
}
