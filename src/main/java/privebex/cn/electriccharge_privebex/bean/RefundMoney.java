/*
 * Holds four balance figures with plain accessors. Three are doubles and rebalance is an int, and
 * all read zero until set.
 */
package privebex.cn.electriccharge_privebex.bean;

public class RefundMoney {
  private double  totalBalance ;

    /**
     * An int, so setRebalance takes whole numbers only; a caller holding a fractional value must
     * convert it first, and the cast drops the fraction.
     */
    private int rebalance;
    private double refundBalance;
    private double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getRebalance() {
        return rebalance;
    }

    public void setRebalance(int rebalance) {
        this.rebalance = rebalance;
    }

    public double getRefundBalance() {
        return refundBalance;
    }

    public void setRefundBalance(double refundBalance) {
        this.refundBalance = refundBalance;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }
}
