package privebex.cn.electriccharge_privebex.bean;

/**
 * One scrolling notice: contents is the ticker text, jumpUrl (may be empty) the page a tap opens.
 */
public class NoticeBean {
    private String title;
    private String contents;
    private String jumpUrl;

    public String getTitle() {
        return title;
    }

    public String getContents() {
        return contents;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
