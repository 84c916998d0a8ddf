/*
 * Holds the station search reply: a resultCode and a list of matching stations. Each station
 * carries its id, name, address, coordinates as text and its city code and name. The coordinates
 * must be parsed before any numeric use.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * Stations whose name matches the typed text (searchStake).
 */
public class SeekGroupBean {
    private String resultCode;
    private List<DataBean> data;

    public String getResultCode() {
        return resultCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * latitude and longtitude are numeric text; cityName may be empty (shown as nationwide).
     */
    public static class DataBean {
        private String uuid;
        private String groupname;
        private String groupaddress;
        /**
         * Coordinates are Strings, so Double.parseDouble("31.23") gives 31.23. A null value throws
         * NullPointerException, and an empty one throws NumberFormatException.
         */
        private String latitude;
        private String longtitude;
        private String cityCode;
        private String cityName;

        public String getUuid() {
            return uuid;
        }

        public String getGroupname() {
            return groupname;
        }

        public String getGroupaddress() {
            return groupaddress;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongtitude() {
            return longtitude;
        }

        public String getCityCode() {
            return cityCode;
        }

        public String getCityName() {
            return cityName;
        }
    }
}
