package privebex.cn.electriccharge_privebex.bean;

/**
 * Wallet balance. totlaBalanceStr (the server's spelling) is the total shown; balance is the
 * recharged part and reBalance the gifted part.
 */
public class BalanceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String totlaBalanceStr;
        private String balance;
        private String reBalance;

        public String getTotlaBalanceStr() {
            return totlaBalanceStr;
        }

        public String getBalance() {
            return balance;
        }

        public String getReBalance() {
            return reBalance;
        }
    }
}
