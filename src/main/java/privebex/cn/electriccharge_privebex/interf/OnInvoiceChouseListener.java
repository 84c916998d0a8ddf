/*
 * Single-method item click callback that receives one string value from the caller.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface OnInvoiceChouseListener {
    void onItemClick(String co_Invoice);
}
