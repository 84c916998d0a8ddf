/*
 * Carries money values as Strings in one of two shapes: a type with a message, or coupon, card and
 * balance values. Each constructor fills only its own fields and leaves the rest null. CarName is
 * set by neither constructor.
 */
package privebex.cn.electriccharge_privebex.bean;

public class MsgMoneyEvent {
    private String MoneyType;
    private String MoneyMessage;
    private String MoneyCouponNum;
    private String MoneyCardNum;
    private String MoneyBalance;

    /**
     * Reads null unless setCarName has been called, since no constructor assigns it.
     */
    private String CarName;

    public MsgMoneyEvent(String moneyType, String moneyMessage){
        MoneyType=moneyType;
        MoneyMessage = moneyMessage;
    }

    public String getCarName() {
        return CarName;
    }

    public void setCarName(String carName) {
        CarName = carName;
    }

    /**
     * Overloads are told apart by argument count: three Strings select this form, two select the
     * type and message form.
     */
    public MsgMoneyEvent(String couponNum, String cardNum, String balance){
        MoneyCouponNum = couponNum;
        MoneyCardNum = cardNum;
        MoneyBalance = balance;
    }
    public String getMoneyMessage() {
        return MoneyMessage;
    }

    public void setMoneyMessage(String moneyMessage) {
        MoneyMessage = moneyMessage;
    }

    public String getMoneyType() {
        return MoneyType;
    }

    public void setMoneyType(String moneyType) {
        MoneyType = moneyType;
    }

    public String getMoneyBalance() {
        return MoneyBalance;
    }

    public void setMoneyBalance(String moneyBalance) {
        MoneyBalance = moneyBalance;
    }

    public String getMoneyCardNum() {
        return MoneyCardNum;
    }

    public void setMoneyCardNum(String moneyCardNum) {
        MoneyCardNum = moneyCardNum;
    }

    public String getMoneyCouponNum() {
        return MoneyCouponNum;
    }

    public void setMoneyCouponNum(String moneyCouponNum) {
        MoneyCouponNum = moneyCouponNum;
    }
}
