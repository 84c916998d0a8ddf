package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Notice list (noticeList.p); data is null when the server sends none.
 */
public class NoticeListBean {
    private List<NoticeBean> data;

    public List<NoticeBean> getData() {
        return data;
    }
}
