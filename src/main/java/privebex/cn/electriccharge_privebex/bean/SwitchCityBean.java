/*
 * Holds the list of city names, each with a click flag that the screen sets and that starts false.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Cities that have stations.
 */
public class SwitchCityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * click is the screen's own selection flag.
     */
    public static class DataBean {
        private String name;
        /**
         * Nothing here limits click to a single city; clearing the other cities is up to the
         * caller.
         */
        private boolean click;

        public String getName() {
            return name;
        }

        public boolean isClick() {
            return click;
        }

        public void setClick(boolean click) {
            this.click = click;
        }
    }
}
