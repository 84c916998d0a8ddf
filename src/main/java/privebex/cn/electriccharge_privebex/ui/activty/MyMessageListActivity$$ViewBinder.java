/*
 * Connects the message list screen's views to the fields of a MyMessageListActivity and sends some
 * of its clicks to the activity's onClick. bind looks up each view by resource ID and casts it
 * into the matching field. For the delete button, the select-all row and the toolbar's right text,
 * it also attaches a DebouncingOnClickListener that forwards to target.onClick. unbind sets the
 * fields back to null. The activity's fields are null until bind has run, which ButterKnife.bind
 * in onCreate triggers.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MyMessageListActivity$$ViewBinder<T extends MyMessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks the ID, so every view listed here
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'");
    target.messageRecyclerview = finder.castView(view, R.id.message_recyclerview, "field 'messageRecyclerview'");
    view = finder.findRequiredView(source, R.id.message_quanxuan, "field 'mSelectAll'");
    target.mSelectAll = finder.castView(view, R.id.message_quanxuan, "field 'mSelectAll'");
    view = finder.findRequiredView(source, R.id.message_delect, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.message_delect, "field 'mBtnDelete'");
    // initView later calls setOnClickListener(this) on this same button, which replaces this
    // debouncing listener with the activity itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    target.mLlMycollectionBottomDialog = finder.castView(view, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    view = finder.findRequiredView(source, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    target.messageQuanxuanIv = finder.castView(view, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    view = finder.findRequiredView(source, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan' and method 'onClick'");
    target.llMessageQuanxuan = finder.castView(view, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan'");
    // As with the delete button, initView's setOnClickListener(this) on this row replaces this
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    target.ivLayoutNoneTupian = finder.castView(view, R.id.iv_layout_none_tupian, "field 'ivLayoutNoneTupian'");
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    // This view has only a method binding and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; listeners stay attached to the views.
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
