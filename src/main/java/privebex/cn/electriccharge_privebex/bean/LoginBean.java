/*
 * Wraps the login reply's session values in data. Every value is kept as text, including userType,
 * payType, payAmount and isNew, so callers compare strings rather than numbers or booleans.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * Login reply. The values are stored in the preferences as text; isNew "1" marks a new user.
 */
public class LoginBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private String userId;
        private String userType;
        private String payType;
        private String payAmount;
        /**
         * Any value other than "1", null included, does not mark a new user.
         */
        private String isNew;

        public String getToken() {
            return token;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserType() {
            return userType;
        }

        public String getPayType() {
            return payType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getIsNew() {
            return isNew;
        }
    }
}
