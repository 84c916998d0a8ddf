package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Car brands with their types, shaped like CarBean. DataBean extends CarBean.DataBean, so one brand
 * adapter can take either list as List<? extends CarBean.DataBean>.
 */
public class CarListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends CarBean.DataBean {
    }
}
