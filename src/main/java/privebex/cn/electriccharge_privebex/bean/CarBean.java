/*
 * Holds car brands directly as the data list. Each brand has a name, a picture URL and a list of
 * car types, each with an id and a name. CarListBean.DataBean extends the brand class, and
 * CarHomeAdapter reads a brand's type list and treats null as empty.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Car brands, each with its car types. A type id is sent back as carTypeId.
 */
public class CarBean {
    private String resultCode;
    private String msg;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String brandPic;
        private List<CarTypeListBean> carTypeList;

        public String getName() {
            return name;
        }

        public String getBrandPic() {
            return brandPic;
        }

        public List<CarTypeListBean> getCarTypeList() {
            return carTypeList;
        }

        /**
         * One car type; both id and name are text.
         */
        public static class CarTypeListBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
