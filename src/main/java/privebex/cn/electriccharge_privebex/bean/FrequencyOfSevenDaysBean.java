package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Charging counts of a station over the last seven days: one time label and count per day, for the
 * chart and for the detail list.
 */
public class FrequencyOfSevenDaysBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String todayOrderCount;
        private List<EveryDayOrderCountsBean> everyDayOrderCounts;
        private List<EveryDayOrderCountsBean> everyDayOrderList;

        public String getTodayOrderCount() {
            return todayOrderCount;
        }

        public List<EveryDayOrderCountsBean> getEveryDayOrderCounts() {
            return everyDayOrderCounts;
        }

        public List<EveryDayOrderCountsBean> getEveryDayOrderList() {
            return everyDayOrderList;
        }

        public static class EveryDayOrderCountsBean {
            private String time;
            private int count;

            public String getTime() {
                return time;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
