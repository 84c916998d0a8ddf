/*
 * Wraps the reply's floating icons. data stays null unless the reply fills it.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * List of floating icons.
 */
public class IconLlistBean {
    private List<IconBean> data;

    public List<IconBean> getData() {
        return data;
    }
}
