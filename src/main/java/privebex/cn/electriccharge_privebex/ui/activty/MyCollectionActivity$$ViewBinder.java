/*
 * Connects the views of MyCollectionActivity's layout to its fields and sends their clicks to its
 * onClick. bind looks up each required view by ID under source, casts it to the field's type and
 * assigns it. The delete button, the select-all row and the toolbar right text also get click
 * listeners that call target.onClick, which picks the action by view ID. unbind nulls the same
 * fields but leaves the listeners attached.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted description when the ID is absent, so every view
    // bound here must exist in the layout.
    target.messageRecyclerview = finder.castView(finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'"), R.id.message_recyclerview, "field 'messageRecyclerview'");
    target.mSelectAll = finder.castView(finder.findRequiredView(source, R.id.message_quanxuan, "field 'mSelectAll'"), R.id.message_quanxuan, "field 'mSelectAll'");
    View view;
    view = finder.findRequiredView(source, R.id.message_delect, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.message_delect, "field 'mBtnDelete'");
    // The debouncing wrapper drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlMycollectionBottomDialog = finder.castView(finder.findRequiredView(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'"), R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    target.messageQuanxuanIv = finder.castView(finder.findRequiredView(source, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'"), R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    view = finder.findRequiredView(source, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan' and method 'onClick'");
    target.llMessageQuanxuan = finder.castView(view, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLayoutNoneTupian = finder.castView(finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'"), R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.tvLayoutNoneTitle = finder.castView(finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'"), R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.layoutNoneEmptyview = finder.castView(finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'"), R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    // The toolbar text only gets a listener and no field holds it, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Once these fields are cleared, any code that touches them afterwards gets null.
    target.messageRecyclerview = null;
    target.mSelectAll = null;
    target.mBtnDelete = null;
    target.mLlMycollectionBottomDialog = null;
    target.messageQuanxuanIv = null;
    target.llMessageQuanxuan = null;
    target.ivLayoutNoneTupian = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
