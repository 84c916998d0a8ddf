/*
 * Connects ElectronicInvoiceFragment's view fields to the widgets of an inflated layout and sends
 * their clicks back to the fragment. ButterKnife.bind calls bind once the layout is inflated. bind
 * looks up each required view by resource id, casts it to the field's declared type and stores it
 * on the target. For four of those views it also installs a click listener that forwards to
 * target.onClick. unbind clears the same twelve fields so the fragment stops holding widgets after
 * its view is gone.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class ElectronicInvoiceFragment$$ViewBinder<T extends ElectronicInvoiceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so an id missing from the layout fails here instead of
   * leaving a null field; the quoted text only names the field in that failure message. The one
   * local view is reused for each lookup, so each listener must be attached before view is
   * reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_electronic_invoice_qiye, "field 'ivElectronicInvoiceQiye'");
    target.ivElectronicInvoiceQiye = finder.castView(view, R.id.iv_electronic_invoice_qiye, "field 'ivElectronicInvoiceQiye'");
    view = finder.findRequiredView(source, R.id.ll_electronic_invoice_qiye, "field 'llElectronicInvoiceQiye' and method 'onClick'");
    target.llElectronicInvoiceQiye = finder.castView(view, R.id.ll_electronic_invoice_qiye, "field 'llElectronicInvoiceQiye'");
    // The two ll rows and the two bt buttons share one handler, target.onClick, which tells them
    // apart by view id. DebouncingOnClickListener collapses rapid repeated taps into one, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_electronic_invoice_geren, "field 'ivElectronicInvoiceGeren'");
    target.ivElectronicInvoiceGeren = finder.castView(view, R.id.iv_electronic_invoice_geren, "field 'ivElectronicInvoiceGeren'");
    view = finder.findRequiredView(source, R.id.ll_electronic_invoice_geren, "field 'llElectronicInvoiceGeren' and method 'onClick'");
    target.llElectronicInvoiceGeren = finder.castView(view, R.id.ll_electronic_invoice_geren, "field 'llElectronicInvoiceGeren'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    // The edit texts, the text view and the amount list container get no listener here; the
    // fragment wires their text watchers itself in initView.
    view = finder.findRequiredView(source, R.id.electron_icinvoice_left_one, "field 'electronIcinvoiceLeftOneTD'");
    target.electronIcinvoiceLeftOneTD = finder.castView(view, R.id.electron_icinvoice_left_one, "field 'electronIcinvoiceLeftOneTD'");
    view = finder.findRequiredView(source, R.id.electron_icinvoice_left_two, "field 'electronIcinvoiceLeftTwoSH'");
    target.electronIcinvoiceLeftTwoSH = finder.castView(view, R.id.electron_icinvoice_left_two, "field 'electronIcinvoiceLeftTwoSH'");
    view = finder.findRequiredView(source, R.id.ll_electron_icinvoice_left_two_shuihao, "field 'llElectronIcinvoiceLeftTwoShuihao'");
    target.llElectronIcinvoiceLeftTwoShuihao = finder.castView(view, R.id.ll_electron_icinvoice_left_two_shuihao, "field 'llElectronIcinvoiceLeftTwoShuihao'");
    view = finder.findRequiredView(source, R.id.electron_icinvoice_left_three, "field 'electronIcinvoiceLeftThree'");
    target.electronIcinvoiceLeftThree = finder.castView(view, R.id.electron_icinvoice_left_three, "field 'electronIcinvoiceLeftThree'");
    view = finder.findRequiredView(source, R.id.electron_icinvoice_view_email, "field 'electronIcinvoiceViewEmail'");
    target.electronIcinvoiceViewEmail = finder.castView(view, R.id.electron_icinvoice_view_email, "field 'electronIcinvoiceViewEmail'");
    view = finder.findRequiredView(source, R.id.bt_electron_icinvoice_view_emali_left, "field 'btElectronIcinvoiceViewEmaliLeft' and method 'onClick'");
    target.btElectronIcinvoiceViewEmaliLeft = finder.castView(view, R.id.bt_electron_icinvoice_view_emali_left, "field 'btElectronIcinvoiceViewEmaliLeft'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_electron_icinvoice_view_emali_right, "field 'btElectronIcinvoiceViewEmaliRight' and method 'onClick'");
    target.btElectronIcinvoiceViewEmaliRight = finder.castView(view, R.id.bt_electron_icinvoice_view_emali_right, "field 'btElectronIcinvoiceViewEmaliRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.onClick(clickedView);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_electron_icinvoice_jiner_list, "field 'llElectronIcinvoiceJinerList'");
    target.llElectronIcinvoiceJinerList = finder.castView(view, R.id.ll_electron_icinvoice_jiner_list, "field 'llElectronIcinvoiceJinerList'");
  }

  /**
   * Sets to null exactly the fields bind assigned, so any field added to bind must also be cleared
   * here. The listeners set in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.ivElectronicInvoiceQiye = null;
    target.llElectronicInvoiceQiye = null;
    target.ivElectronicInvoiceGeren = null;
    target.llElectronicInvoiceGeren = null;
    target.electronIcinvoiceLeftOneTD = null;
    target.electronIcinvoiceLeftTwoSH = null;
    target.llElectronIcinvoiceLeftTwoShuihao = null;
    target.electronIcinvoiceLeftThree = null;
    target.electronIcinvoiceViewEmail = null;
    target.btElectronIcinvoiceViewEmaliLeft = null;
    target.btElectronIcinvoiceViewEmaliRight = null;
    target.llElectronIcinvoiceJinerList = null;
  }
}
