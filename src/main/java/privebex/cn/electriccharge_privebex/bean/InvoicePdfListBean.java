package privebex.cn.electriccharge_privebex.bean;

import java.util.List;

/**
 * URLs of the invoice PDF files.
 */
public class InvoicePdfListBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
