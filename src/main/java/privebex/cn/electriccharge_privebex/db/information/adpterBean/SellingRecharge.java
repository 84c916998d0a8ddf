package privebex.cn.electriccharge_privebex.db.information.adpterBean;

/**
 * One recharge amount offered on the recharge screen: name is the label ("50元"), balance the amount
 * ("50").
 */
public class SellingRecharge {
    private String name;
    private String balance;

    public SellingRecharge(String name, String balance) {
        this.name = name;
        this.balance = balance;
    }

    public String getName() {
        return name;
    }

    public String getBalance() {
        return balance;
    }
}
