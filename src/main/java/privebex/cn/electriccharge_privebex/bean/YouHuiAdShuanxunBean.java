package privebex.cn.electriccharge_privebex.bean;

/**
 * One advert. type 3 with subType "0" is a coupon activity (id is its promotion id); others open
 * url as a page.
 */
public class YouHuiAdShuanxunBean {
    private String id;
    private int type;
    private String subType;
    private String image;
    private String url;
    private String title;
    private String shareId;
    private String shareType;
    private String shareModel;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getShareId() {
        return shareId;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareModel() {
        return shareModel;
    }
}
