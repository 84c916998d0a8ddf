package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Reply to a share report; a non-empty data list means a reward was given. Its items are not read.
 */
public class ShareImageSuccessBean {
    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
