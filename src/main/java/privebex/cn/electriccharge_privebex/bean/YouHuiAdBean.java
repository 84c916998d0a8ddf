/*
 * Holds the pop-up reply: a resultCode and the list of adverts, which stays null when unset.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Promotion pop-up: one YouHuiAdShuanxunBean per banner image.
 */
public class YouHuiAdBean {
    private String resultCode;
    private List<YouHuiAdShuanxunBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<YouHuiAdShuanxunBean> getData() {
        return data;
    }
}
