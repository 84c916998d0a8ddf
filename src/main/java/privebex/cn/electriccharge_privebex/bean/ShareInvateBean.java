package privebex.cn.electriccharge_privebex.bean;

/**
 * Share request from a web page. type 0 WeChat friends, 1 WeChat moments, 2 QQ.
 */
public class ShareInvateBean {
    private String link;
    private String imgUrl;
    private String title;
    private String desc;
    private int type;

    public String getLink() {
        return link;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }
}
