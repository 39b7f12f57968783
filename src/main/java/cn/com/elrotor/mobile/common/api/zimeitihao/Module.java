/*
 * Models the modules of a news page and reads them polymorphically. The @JsonAdapter annotation
 * makes Gson route every Module through Adapter. Adapter takes the object's "type" string, loads
 * the nested class Module$<type> by reflection and deserializes the same JSON as that class. Each
 * nested subclass adds a payload field whose data class holds lists of XhnRmtNewsItem or small
 * items, so one module list mixes many shapes behind one base type. Missing or unknown types come
 * back as null entries rather than errors, so code reading a module list must skip nulls.
 */
package cn.com.elrotor.mobile.common.api.zimeitihao;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.util.List;

/** One module of a news page; its JSON field "type" names the subclass, such as "News" or "BannerBean". */
@JsonAdapter(Module.Adapter.class)
public abstract class Module {
    /**
     * Shared by every module and read from the same JSON object as the subclass fields.
     */
    public String moduleTitle;
    public String backgroundColor;

    public String getModuleTitle() { return moduleTitle; }

    /** Reads a module as the subclass that its type names; an unknown type gives null. */
    public static class Adapter implements JsonDeserializer<Module> {
        @Override
        public Module deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            // Only the discriminator is read here; getAsJsonObject throws for an element that is
            // not a JSON object.
            JsonElement type = json.getAsJsonObject().get("type");
            // A module without "type" becomes a null entry instead of failing the whole page.
            if (type == null) return null;
            try {
                // For example, type "News" loads Module$News. The string must match a nested class
                // name exactly, case included, so renaming a subclass changes which type selects
                // it.
                Class<?> c = Class.forName(Module.class.getName() + "$" + type.getAsString());
                // Deserializes the same object as the chosen class, so the base fields and the
                // subclass payload come from one level of JSON.
                return context.deserialize(json, c);
            } catch (ClassNotFoundException e) {
                // An unknown type name also yields null instead of an error.
                return null;
            }
        }
    }

    /**
     * Carries only the base fields; type "DefaultModuleData" selects it.
     */
    public static class DefaultModuleData extends Module {
    }

    /**
     * A module holding a single news item.
     */
    public static class News extends Module {
        public XhnRmtNewsItem newsItem;
    }

    /**
     * A banner module; bannerData holds its news items together with a style, title and picture.
     */
    public static class BannerBean extends Module {
        public BannerData bannerData;
    }

    /**
     * Payload of a BannerBean.
     */
    public static class BannerData {
        public List<XhnRmtNewsItem> newsList;
        public String bannerStyle;
        public String bannerTitle;
        public String bannerPic;
    }

    /**
     * Core-news module whose content is read from yaoWenData into HeXinYaoWenData.
     */
    public static class HeXinYaoWen extends Module {
        public HeXinYaoWenData yaoWenData;
    }

    /** A module whose content is a list card. */
    public abstract static class ListCardModule extends Module {
        /**
         * The four card subclasses below inherit this field, so one ListCardData shape serves all
         * of them.
         */
        public ListCardData listCard;
    }

    /**
     * Type "TwentyForHoursListCard", spelled exactly as the class is, selects this card.
     */
    public static class TwentyForHoursListCard extends ListCardModule {
    }

    public static class CityListCard extends ListCardModule {
    }

    public static class MainEditorCard extends ListCardModule {
    }

    /**
     * Also carries showMore, a boxed Boolean that stays null when the JSON omits it.
     */
    public static class JingXuan extends ListCardModule {
        public Boolean showMore;
    }

    /**
     * Entrance module whose functionData lists the entrances.
     */
    public static class FunctionEntrances extends Module {
        public FunctionData functionData;
    }

    public static class FunctionData {
        public List<Entrance> entrances;
        /**
         * This type sits inside functionData, so it never collides with the module's own "type"
         * discriminator.
         */
        public String type;
    }

    public static class Entrance {
        public String newsType;
        /**
         * Gson writes private fields reflectively, so getter-only fields here and in the classes
         * below are still filled from JSON.
         */
        private String url, title, pic, classId, id;

        public String getUrl() { return url; }
        public String getTitle() { return title; }
        public String getPic() { return pic; }
        public String getClassId() { return classId; }
        public String getId() { return id; }
    }

    /**
     * Short-video module; getVideoInfo returns videoData, and its title fields sit beside the base
     * moduleTitle.
     */
    public static class DuanShiPin extends Module {
        public VideoData videoData;
        public String subTitle, title, showSubtitleMode, showModuleTitle;

        public VideoData getVideoInfo() { return videoData; }
    }

    public static class VideoData {
        public List<VideoItem> videoList;
        /**
         * A payload field of its own, separate from the module's "type".
         */
        public String type;
        private String showVideoTitle;

        public String getShowVideoTitle() { return showVideoTitle; }
    }

    public static class VideoItem {
        /**
         * Counts and flags such as comment, isVip and isJing arrive as strings; publishTime and
         * duration are boxed and null when missing.
         */
        public String id, addtime, avator, title, picture, classid, classname, comment, content, isVip, isJing, url, userid;
        private String username, upvote, video, isTop, classIds, order;
        private Long publishTime;
        private Integer duration;

        public String getUsername() { return username; }
        public String getUpvote() { return upvote; }
        public Long getPublishTime() { return publishTime; }
        public String getVideo() { return video; }
        public String getIsTop() { return isTop; }
        public String getClassIds() { return classIds; }
        public String getOrder() { return order; }
        public Integer getDuration() { return duration; }
    }

    /**
     * Recommended-accounts module; recommendData holds a column id and the accounts.
     */
    public static class XinHuNanHaoRecommend extends Module {
        public RecommendData recommendData;
    }

    public static class RecommendData {
        public String columnId;
        public List<Account> items;
    }

    public static class Account {
        private String accountId, accountName, avatar, describe;

        public String getAccountId() { return accountId; }
        public String getAccountName() { return accountName; }
        public String getAvatar() { return avatar; }
        public String getDescribe() { return describe; }
    }

    public static class JinRiLaPing extends Module {
        /**
         * Besides laPingData, carries a background image and a list of background colours on top
         * of the base backgroundColor.
         */
        public LaPingData laPingData;
        public String backgroundImage;
        public List<String> backgroundColorList;
    }

    public static class LaPingData {
        public List<LaPingItem> items;
    }

    public static class LaPingItem {
        /**
         * publishTime, likeCount and commentCount are kept as the strings sent, with no parsing
         * here.
         */
        private String avatar, content, nickname, publishTime, likeCount, commentCount, label, jumpUrl;
        private XhnRmtNewsItem newsItem;

        public String getAvatar() { return avatar; }
        public String getContent() { return content; }
        public String getNickname() { return nickname; }
        public String getPublishTime() { return publishTime; }
        public String getLikeCount() { return likeCount; }
        public String getCommentCount() { return commentCount; }
        public String getLabel() { return label; }
        public String getJumpUrl() { return jumpUrl; }
        public XhnRmtNewsItem getNewsItem() { return newsItem; }
    }

    /**
     * Countdown module; getTimerInfo returns timerData.
     */
    public static class CutdownTimerModule extends Module {
        public String bottomTipsColor;
        public TimerData timerData;

        public TimerData getTimerInfo() { return timerData; }
    }

    public static class TimerData {
        public String showModuleTitle, showBottomTips;
        /**
         * targetTime is kept as a raw string; nothing here parses it.
         */
        private String targetTime, pictureUrl, tipsText;
        private XhnRmtNewsItem newsItem;

        public String getTargetTime() { return targetTime; }
        public String getPictureUrl() { return pictureUrl; }
        public String getTipsText() { return tipsText; }
        public XhnRmtNewsItem getNewsItem() { return newsItem; }
    }

    public static class ServiceModule extends Module {
        /**
         * The services list is read straight from the module object, without a wrapping data
         * object.
         */
        public List<ServiceData> services;
    }

    /** One service entry of a service module. */
    public static class ServiceData {
        private String serviceName, serviceUrl, serviceIcon, serviceType;
        private List<XhnRmtNewsItem> newsList;

        public String getServiceName() { return serviceName; }
        public String getServiceUrl() { return serviceUrl; }
        public String getServiceIcon() { return serviceIcon; }
        public String getServiceType() { return serviceType; }
        public List<XhnRmtNewsItem> getNewsList() { return newsList; }
    }

    /**
     * getBroadcastInfo returns broadcastData.
     */
    public static class AiBroadcastModule extends Module {
        public BroadcastData broadcastData;

        public BroadcastData getBroadcastInfo() { return broadcastData; }
    }

    public static class BroadcastData {
        public String audioUrl;
        private String audioDuration;
        /**
         * Audio duration is a string; the news lists hold BroadcastNews and the hot and rank lists
         * hold LinkItem.
         */
        private List<BroadcastNews> topNewsList, localNewsList, videoNewsList;
        private List<LinkItem> hotList, rankList;

        public String getAudioDuration() { return audioDuration; }
        public List<BroadcastNews> getTopNewsList() { return topNewsList; }
        public List<BroadcastNews> getLocalNewsList() { return localNewsList; }
        public List<BroadcastNews> getVideoNewsList() { return videoNewsList; }
        public List<LinkItem> getHotList() { return hotList; }
        public List<LinkItem> getRankList() { return rankList; }
    }

    /** A news item of the broadcast, with its cover, title, picture and url as the broadcast shows them. */
    public static class BroadcastNews extends XhnRmtNewsItem {
        /**
         * These fields come on top of every XhnRmtNewsItem field, so one entry may carry both
         * title and newsTitle.
         */
        private String newsCover, newsTitle, newsPic, newsUrl;

        public String getNewsCover() { return newsCover; }
        public String getNewsTitle() { return newsTitle; }
        public String getNewsPic() { return newsPic; }
        public String getNewsUrl() { return newsUrl; }
    }

    /** A titled link with a picture. */
    public static class LinkItem {
        private String title, pic, url;

        public String getTitle() { return title; }
        public String getPic() { return pic; }
        public String getUrl() { return url; }
    }

    public static class XiangWenModule extends Module {
        public XiangWenData xiangWenData;

        public XiangWenData getXiangWenInfo() { return xiangWenData; }
    }

    /**
     * Holds both XiangWenItem entries and plain news items, plus the text and url of a "more"
     * link.
     */
    public static class XiangWenData {
        public String moreText, moreUrl;
        public List<XiangWenItem> listData;
        private List<XhnRmtNewsItem> newsList;

        public List<XiangWenItem> getListData() { return listData; }
        public List<XhnRmtNewsItem> getNewsList() { return newsList; }
    }

    public static class XiangWenItem {
        private List<String> picList;
        /**
         * This type is an entry field and plays no part in choosing a module class.
         */
        private String jumpUrl, publishTime, title, type;

        public List<String> getPicList() { return picList; }
        public String getJumpUrl() { return jumpUrl; }
        public String getPublishTime() { return publishTime; }
        public String getTitle() { return title; }
        public String getType() { return type; }
    }

    public static class MorningModule extends Module {
        /**
         * Adds a module icon to the base fields.
         */
        public String moduleIcon;
        public MorningData morningData;

        public MorningData getMorningInfo() { return morningData; }
    }

    public static class MorningData {
        /**
         * Head title, picture and date stay strings; headDate is not parsed here.
         */
        private String headTitle, headPic, headDate;
        private List<MorningItem> morningList;

        public String getHeadTitle() { return headTitle; }
        public String getHeadPic() { return headPic; }
        public String getHeadDate() { return headDate; }
        public List<MorningItem> getMorningList() { return morningList; }
    }

    public static class MorningItem {
        private String title, content, pic, url, type, label;

        public String getTitle() { return title; }
        public String getContent() { return content; }
        public String getPic() { return pic; }
        public String getUrl() { return url; }
        public String getType() { return type; }
        public String getLabel() { return label; }
    }

    public static class GovDeptPublishModule extends Module {
        /**
         * Unlike most modules, both fields are private and read only through getters.
         */
        private String moduleId;
        private PublishData publishData;

        public String getModuleId() { return moduleId; }
        public PublishData getPublishData() { return publishData; }
    }

    public static class PublishData {
        private String headPic, headDesc;
        private List<Dept> deptList;

        public String getHeadPic() { return headPic; }
        public String getHeadDesc() { return headDesc; }
        public List<Dept> getDeptList() { return deptList; }
    }

    /**
     * Each department carries its own icon and news list.
     */
    public static class Dept {
        private String title, deptIcon;
        private List<XhnRmtNewsItem> newsList;

        public String getTitle() { return title; }
        public String getDeptIcon() { return deptIcon; }
        public List<XhnRmtNewsItem> getNewsList() { return newsList; }
    }
}
