/*
 * Holds one left/right text row plus two display flags and an int status code, and implements
 * Serializable so instances can travel through Java serialization. The constructor chosen decides
 * the flags, and the string getters turn null into an empty string.
 */
package privebex.cn.electriccharge_privebex.bean;

import java.io.Serializable;

//开票明细
public class InvoiceDetailsBean implements Serializable {

    private String leftstr;
    private String rightstr;

    private boolean isShowOrderTag;
    private boolean isShowTag;//是否显示状态

    private int invoiceStatus;//0刚提交,审核中 1 审核失败  2开票中  3开票完成 4撤回

    /**
     * Sets only leftstr and isShowOrderTag; rightstr stays null, so getRightstr gives "", and
     * invoiceStatus stays 0.
     */
    public InvoiceDetailsBean( String leftstr) {
        this.leftstr = leftstr;
        isShowOrderTag = true;
    }

    public InvoiceDetailsBean(String leftstr, String rightstr) {
        this.leftstr = leftstr;
        this.rightstr = rightstr;
    }

    /**
     * Turns isShowTag on; the two-argument form leaves both flags false.
     */
    public InvoiceDetailsBean(String leftstr, String rightstr, int invoiceStatus) {
        this.leftstr = leftstr;
        this.rightstr = rightstr;
        this.invoiceStatus = invoiceStatus;
        isShowTag = true;
    }

    /**
     * Lets the caller pick isShowTag directly; passing false gives the same flags as the
     * two-argument form.
     */
    public InvoiceDetailsBean(String leftstr, String rightstr, int invoiceStatus, boolean isShowTag) {
        this.leftstr = leftstr;
        this.rightstr = rightstr;
        this.invoiceStatus = invoiceStatus;
        this.isShowTag = isShowTag;
    }

    public String getLeftstr() {
        return leftstr == null ? "" : leftstr;
    }

    public void setLeftstr(String leftstr) {
        this.leftstr = leftstr;
    }

    public String getRightstr() {
        return rightstr == null ? "" : rightstr;
    }

    public void setRightstr(String rightstr) {
        this.rightstr = rightstr;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public boolean isShowTag() {
        return isShowTag;
    }

    public void setShowTag(boolean showTag) {
        isShowTag = showTag;
    }

    public boolean isShowOrderTag() {
        return isShowOrderTag;
    }

    public void setShowOrderTag(boolean showOrderTag) {
        isShowOrderTag = showOrderTag;
    }
}
