/*
 * Binds the invoice-by-order screen's views to the fields of a MakeInvoiceActivity and routes
 * three of its clicks to that activity's onClick, using ButterKnife's Finder. bind looks up each
 * required view by id in source, casts it to the field's type, and stores it on the target. The
 * delete button, the select-all row and the toolbar's right-hand text each get a debouncing
 * listener that forwards to target.onClick. unbind later clears the ten view fields that bind set.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MakeInvoiceActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MakeInvoiceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from source; the quoted string names the field or
   * method in that error, so a missing view fails at bind time instead of as a later null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.messageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'"), R.id.message_recyclerview, "field 'messageRecyclerview'");
    target.mSelectAll = finder.castView(finder.findRequiredView(source, R.id.message_quanxuan, "field 'mSelectAll'"), R.id.message_quanxuan, "field 'mSelectAll'");
    View view;
    // The local view is reused so one lookup serves both the field cast and the click listener for
    // this id.
    view = finder.findRequiredView(source, R.id.message_delect, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.message_delect, "field 'mBtnDelete'");
    // The debouncing listener ignores repeat clicks that arrive in quick succession before
    // forwarding to target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMycollectionBottomDialog = finder.castView(finder.findRequiredView(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'"), R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    target.messageQuanxuanIv = finder.castView(finder.findRequiredView(source, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'"), R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    view = finder.findRequiredView(source, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan' and method 'onClick'");
    target.llMessageQuanxuan = finder.castView(view, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLayoutNoneTupian = finder.castView(finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'"), R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.makeinvoiceDescrible = finder.castView(finder.findRequiredView(source, R.id.makeinvoice_describle, "field 'makeinvoiceDescrible'"), R.id.makeinvoice_describle, "field 'makeinvoiceDescrible'");
    target.tvLayoutNoneTitle = finder.castView(finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'"), R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.layoutNoneEmptyview = finder.castView(finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'"), R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    // The toolbar's right text gets a listener but no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.messageRecyclerview = null;
    target.mSelectAll = null;
    target.mBtnDelete = null;
    target.mLlMycollectionBottomDialog = null;
    target.messageQuanxuanIv = null;
    target.llMessageQuanxuan = null;
    target.ivLayoutNoneTupian = null;
    target.makeinvoiceDescrible = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
