/*
 * Single-method callback that receives two strings, a content value and a list id.
 */
package privebex.cn.electriccharge_privebex.interf;

public interface InvoiceTitleChouseListener {
    void invoiceTitleChouse(String content, String listid);
}
