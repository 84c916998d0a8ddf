/*
 * Connects PaperInvoiceFragment to its inflated layout. bind looks up each view by resource id in
 * the given source, casts it to the type of the matching field on the target and stores it there.
 * For five clickable ids it also attaches a listener that forwards the click to the target's
 * single onClick(View). unbind sets the same fields back to null. The fragment calls bind through
 * ButterKnife.bind in onCreateView and unbind in onDestroyView, so the fields are only usable
 * between those two calls.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * The type bound lets subclasses of PaperInvoiceFragment use this binder too. Fields are written
 * directly on the target, so they must stay non-private in the fragment.
 */
public class PaperInvoiceFragment$$ViewBinder<T extends PaperInvoiceFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView raises an error carrying the quoted description when an id is absent from
     * the layout. A removed or renamed id therefore fails here at bind time rather than later as a
     * null field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch reference is reused for every lookup. Each listener is attached right after
        // the lookup it belongs to, before the reference is reassigned.
        View view;
        view = finder.findRequiredView(source, R.id.iv_paper_invoice_type_one, "field 'ivPaperInvoiceTypeOne'");
        target.ivPaperInvoiceTypeOne = finder.castView(view, R.id.iv_paper_invoice_type_one, "field 'ivPaperInvoiceTypeOne'");
        view = finder.findRequiredView(source, R.id.ll_paper_invoice_type_one, "field 'llPaperInvoiceTypeOne' and method 'onClick'");
        target.llPaperInvoiceTypeOne = finder.castView(view, R.id.ll_paper_invoice_type_one, "field 'llPaperInvoiceTypeOne'");
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still pending its re-enable on the main thread. A quick double tap on a tab or submit
        // button therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click lands in the same onClick, which tells them apart by view id.
                // Each id bound here must therefore stay one of the cases handled there.
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_paper_invoice_type_two, "field 'ivPaperInvoiceTypeTwo'");
        target.ivPaperInvoiceTypeTwo = finder.castView(view, R.id.iv_paper_invoice_type_two, "field 'ivPaperInvoiceTypeTwo'");
        view = finder.findRequiredView(source, R.id.ll_paper_invoice_type_two, "field 'llPaperInvoiceTypeTwo' and method 'onClick'");
        target.llPaperInvoiceTypeTwo = finder.castView(view, R.id.ll_paper_invoice_type_two, "field 'llPaperInvoiceTypeTwo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // castView fails at bind time, naming the field, if the layout's view is not of the
        // field's declared type, such as CleanableEditText here.
        view = finder.findRequiredView(source, R.id.paper_invoice_fapiao_tadou, "field 'paperInvoiceFapiaoTadou'");
        target.paperInvoiceFapiaoTadou = finder.castView(view, R.id.paper_invoice_fapiao_tadou, "field 'paperInvoiceFapiaoTadou'");
        view = finder.findRequiredView(source, R.id.paper_invoice_fapiao_shuihao, "field 'paperInvoiceFapiaoShuihao'");
        target.paperInvoiceFapiaoShuihao = finder.castView(view, R.id.paper_invoice_fapiao_shuihao, "field 'paperInvoiceFapiaoShuihao'");
        view = finder.findRequiredView(source, R.id.ll_pape_icinvoice_view_shuihao, "field 'llPapeIcinvoiceViewShuihao'");
        target.llPapeIcinvoiceViewShuihao = finder.castView(view, R.id.ll_pape_icinvoice_view_shuihao, "field 'llPapeIcinvoiceViewShuihao'");
        view = finder.findRequiredView(source, R.id.pape_icinvoice_view_neirong, "field 'papeIcinvoiceViewNeirong'");
        target.papeIcinvoiceViewNeirong = finder.castView(view, R.id.pape_icinvoice_view_neirong, "field 'papeIcinvoiceViewNeirong'");
        view = finder.findRequiredView(source, R.id.paper_invoice_left, "field 'paperInvoiceLeft'");
        target.paperInvoiceLeft = finder.castView(view, R.id.paper_invoice_left, "field 'paperInvoiceLeft'");
        // Field names do not follow the id names here: right_three, four, five and six map to
        // ZCDZ, ZCDH, ZCYH and ZCZH. Renaming either side means changing this mapping.
        view = finder.findRequiredView(source, R.id.paper_invoice_right_three, "field 'paperInvoiceRightZCDZ'");
        target.paperInvoiceRightZCDZ = finder.castView(view, R.id.paper_invoice_right_three, "field 'paperInvoiceRightZCDZ'");
        view = finder.findRequiredView(source, R.id.paper_invoice_right_four, "field 'paperInvoiceRightZCDH'");
        target.paperInvoiceRightZCDH = finder.castView(view, R.id.paper_invoice_right_four, "field 'paperInvoiceRightZCDH'");
        view = finder.findRequiredView(source, R.id.paper_invoice_right_five, "field 'paperInvoiceRightZCYH'");
        target.paperInvoiceRightZCYH = finder.castView(view, R.id.paper_invoice_right_five, "field 'paperInvoiceRightZCYH'");
        view = finder.findRequiredView(source, R.id.paper_invoice_right_six, "field 'paperInvoiceRightZCZH'");
        target.paperInvoiceRightZCZH = finder.castView(view, R.id.paper_invoice_right_six, "field 'paperInvoiceRightZCZH'");
        view = finder.findRequiredView(source, R.id.paper_invoice_right_neirong, "field 'paperInvoiceRightNeirong'");
        target.paperInvoiceRightNeirong = finder.castView(view, R.id.paper_invoice_right_neirong, "field 'paperInvoiceRightNeirong'");
        view = finder.findRequiredView(source, R.id.paper_invoice_right, "field 'paperInvoiceRight'");
        target.paperInvoiceRight = finder.castView(view, R.id.paper_invoice_right, "field 'paperInvoiceRight'");
        view = finder.findRequiredView(source, R.id.task_processr_two_head, "field 'taskProcessrTwoHead'");
        target.taskProcessrTwoHead = finder.castView(view, R.id.task_processr_two_head, "field 'taskProcessrTwoHead'");
        view = finder.findRequiredView(source, R.id.pape_icinvoice_view_shoujinaren, "field 'papeIcinvoiceViewShoujinaren'");
        target.papeIcinvoiceViewShoujinaren = finder.castView(view, R.id.pape_icinvoice_view_shoujinaren, "field 'papeIcinvoiceViewShoujinaren'");
        view = finder.findRequiredView(source, R.id.pape_icinvoice_view_phone, "field 'papeIcinvoiceViewPhone'");
        target.papeIcinvoiceViewPhone = finder.castView(view, R.id.pape_icinvoice_view_phone, "field 'papeIcinvoiceViewPhone'");
        view = finder.findRequiredView(source, R.id.pape_icinvoice_view_dizhi, "field 'papeIcinvoiceViewDizhi'");
        target.papeIcinvoiceViewDizhi = finder.castView(view, R.id.pape_icinvoice_view_dizhi, "field 'papeIcinvoiceViewDizhi'");
        // The two submit buttons are both fields and click targets. The fragment enables and
        // disables them, and a disabled button does not deliver clicks to this listener.
        view = finder.findRequiredView(source, R.id.bt_pape_icinvoice_view_emali_left, "field 'btPapeIcinvoiceViewEmaliLeft' and method 'onClick'");
        target.btPapeIcinvoiceViewEmaliLeft = finder.castView(view, R.id.bt_pape_icinvoice_view_emali_left, "field 'btPapeIcinvoiceViewEmaliLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.bt_pape_icinvoice_view_emali_right, "field 'btPapeIcinvoiceViewEmaliRight' and method 'onClick'");
        target.btPapeIcinvoiceViewEmaliRight = finder.castView(view, R.id.bt_pape_icinvoice_view_emali_right, "field 'btPapeIcinvoiceViewEmaliRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.invoice_bottom_city_select_one, "field 'invoiceBottomCitySelectOne'");
        target.invoiceBottomCitySelectOne = finder.castView(view, R.id.invoice_bottom_city_select_one, "field 'invoiceBottomCitySelectOne'");
        view = finder.findRequiredView(source, R.id.invoice_bottom_city_select_two, "field 'invoiceBottomCitySelectTwo'");
        target.invoiceBottomCitySelectTwo = finder.castView(view, R.id.invoice_bottom_city_select_two, "field 'invoiceBottomCitySelectTwo'");
        view = finder.findRequiredView(source, R.id.invoice_bottom_city_select_three, "field 'invoiceBottomCitySelectThree'");
        target.invoiceBottomCitySelectThree = finder.castView(view, R.id.invoice_bottom_city_select_three, "field 'invoiceBottomCitySelectThree'");
        view = finder.findRequiredView(source, R.id.ll_electron_icinvoice_jiner_list, "field 'llElectronIcinvoiceJinerList'");
        target.llElectronIcinvoiceJinerList = finder.castView(view, R.id.ll_electron_icinvoice_jiner_list, "field 'llElectronIcinvoiceJinerList'");
        view = finder.findRequiredView(source, R.id.ll_electron_icinvoice_jiner_right_list, "field 'llElectronIcinvoiceJinerRightList'");
        target.llElectronIcinvoiceJinerRightList = finder.castView(view, R.id.ll_electron_icinvoice_jiner_right_list, "field 'llElectronIcinvoiceJinerRightList'");
        // This row is bound for clicks only and no field holds it, which is why unbind has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.ll_invoice_bottom_city_select, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Nulls the 26 view fields that bind filled, so the fragment keeps no references to the
     * destroyed view hierarchy. Any fragment code that touches these fields after this call would
     * dereference null.
     */
    @Override
    public void unbind(T target) {
        target.ivPaperInvoiceTypeOne = null;
        target.llPaperInvoiceTypeOne = null;
        target.ivPaperInvoiceTypeTwo = null;
        target.llPaperInvoiceTypeTwo = null;
        target.paperInvoiceFapiaoTadou = null;
        target.paperInvoiceFapiaoShuihao = null;
        target.llPapeIcinvoiceViewShuihao = null;
        target.papeIcinvoiceViewNeirong = null;
        target.paperInvoiceLeft = null;
        target.paperInvoiceRightZCDZ = null;
        target.paperInvoiceRightZCDH = null;
        target.paperInvoiceRightZCYH = null;
        target.paperInvoiceRightZCZH = null;
        target.paperInvoiceRightNeirong = null;
        target.paperInvoiceRight = null;
        target.taskProcessrTwoHead = null;
        target.papeIcinvoiceViewShoujinaren = null;
        target.papeIcinvoiceViewPhone = null;
        target.papeIcinvoiceViewDizhi = null;
        target.btPapeIcinvoiceViewEmaliLeft = null;
        target.btPapeIcinvoiceViewEmaliRight = null;
        target.invoiceBottomCitySelectOne = null;
        target.invoiceBottomCitySelectTwo = null;
        target.invoiceBottomCitySelectThree = null;
        target.llElectronIcinvoiceJinerList = null;
        target.llElectronIcinvoiceJinerRightList = null;
    }
}
