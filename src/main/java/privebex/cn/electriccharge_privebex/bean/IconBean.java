package privebex.cn.electriccharge_privebex.bean;

/**
 * One floating icon: position 0 left top, 1 right top, 2 right bottom.
 */
public class IconBean {
    private String picUrl;
    private String jumpUrl;
    private String title;
    private int position;

    public String getPicUrl() {
        return picUrl;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getPosition() {
        return position;
    }
}
