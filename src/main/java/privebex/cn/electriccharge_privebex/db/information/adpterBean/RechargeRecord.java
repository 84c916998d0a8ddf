/*
 * Plain holder of one history row: the amount, the kind of recharge, and the day and month, all
 * unparsed strings with getters and setters.
 */
package privebex.cn.electriccharge_privebex.db.information.adpterBean;

/**
 * One row of the old recharge history.
 */
public class RechargeRecord {
    private String cash;
    private String cashtype;
    private String day;
    private String month;

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getCashtype() {
        return cashtype;
    }

    public void setCashtype(String cashtype) {
        this.cashtype = cashtype;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }
}
