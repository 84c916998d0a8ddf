/*
 * Single-method click callback that receives one string argument from the caller.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface MoneyBillsCardListListener {
    void onMoneyBillsCardListClick(String textview);
}
