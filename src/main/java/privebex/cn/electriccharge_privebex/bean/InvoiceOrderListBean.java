/*
 * Holds one invoice-order row: time, title, order amount and invoice amount as text, plus an
 * isShowMark flag, all given in the single constructor. The string getters return "" instead of
 * null.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;

//发票管理开票订单列表
public class InvoiceOrderListBean implements Serializable {

    private boolean isShowMark;
    private String time;
    private String title;
    private String ordermoney;
    private String Invoicemoney;

    public InvoiceOrderListBean(String time, String title, String ordermoney, String invoicemoney, boolean isShowMark) {
        this.time = time;
        this.title = title;
        this.ordermoney = ordermoney;
        // The field is Invoicemoney with a capital I, so the parameter invoicemoney does not
        // shadow it and no this. prefix is needed.
        Invoicemoney = invoicemoney;
        this.isShowMark = isShowMark;
    }

    public boolean isShowMark() {
        return isShowMark;
    }

    public void setShowMark(boolean showMark) {
        isShowMark = showMark;
    }

    public String getTime() {
        return time == null ? "" : time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getOrdermoney() {
        return ordermoney == null ? "" : ordermoney;
    }

    public void setOrdermoney(String ordermoney) {
        this.ordermoney = ordermoney;
    }

    public String getInvoicemoney() {
        return Invoicemoney == null ? "" : Invoicemoney;
    }

    public void setInvoicemoney(String invoicemoney) {
        Invoicemoney = invoicemoney;
    }
}
