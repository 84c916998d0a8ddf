/*
 * Holds one account record as six strings. ElectricObject.getAccountNote fills them from JSON
 * using keys named like the fields.
 */
package privebex.cn.electriccharge_privebex.db.information;

public class AccountNote {
    private String infotype;
    /**
     * getAccountNote leaves this null unless infotype is exactly "0", even when the JSON carries a
     * cashtype.
     */
    private String cashtype;
    private String cash;
    private String cashdate;
    private String cashmemo;
    private String uuid;

    public String getInfotype() {
        return infotype;
    }

    public void setInfotype(String infotype) {
        this.infotype = infotype;
    }

    public String getCashtype() {
        return cashtype;
    }

    public void setCashtype(String cashtype) {
        this.cashtype = cashtype;
    }

    public String getCashdate() {
        return cashdate;
    }

    public void setCashdate(String cashdate) {
        this.cashdate = cashdate;
    }

    public String getCashmemo() {
        return cashmemo;
    }

    public void setCashmemo(String cashmemo) {
        this.cashmemo = cashmemo;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }
}
