/*
 * Wraps the balance reply: resultCode beside a DataBean holding two doubles.
 */
package privebex.cn.electriccharge_privebex.bean;

/**
 * Balance and the user's own low-balance threshold.
 */
public class MoneyBean {
    private String resultCode;
    private DataBean data;

    public String getResultCode() {
        return resultCode;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double balance;
        /**
         * An unset threshold reads as 0.0. Comparing balance with it shows when the balance is
         * low; with 0.0, a balance of 5.0 never falls below it.
         */
        private double beThreshold;

        public double getBalance() {
            return balance;
        }

        public double getBeThreshold() {
            return beThreshold;
        }
    }
}
