/*
 * Wraps either a header string or an InvoiceOrderListBean as one section-list row, depending on
 * the constructor chosen.
 */
package privebex.cn.electriccharge_privebex.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

//发票管理的订单信息
public class InvoiceOrdersSection extends SectionEntity<InvoiceOrderListBean> {

    public InvoiceOrdersSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public InvoiceOrdersSection(InvoiceOrderListBean t) {
        super(t);
    }
}
