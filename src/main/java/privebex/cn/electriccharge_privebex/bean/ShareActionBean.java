package privebex.cn.electriccharge_privebex.bean;

/**
 * Argument of the page's shareAction call; content is the bill image URL.
 */
public class ShareActionBean {
    private String content;

    public String getContent() {
        return content;
    }
}
