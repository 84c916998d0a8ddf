/*
 * Connects the message list screen's layout to its activity. bind looks up eight views by resource
 * id through the ButterKnife finder, casts each one to its field's type and stores it on the
 * target. unbind clears those same eight fields to null. The delete text and the select-all row
 * also get click listeners that forward to the target's onClick. For that reason bind must run
 * after the layout is set and before the user can tap.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MessageListActivity$$ViewBinder<T extends MessageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'");
    target.messageRecyclerview = finder.castView(view, R.id.message_recyclerview, "field 'messageRecyclerview'");
    view = finder.findRequiredView(source, R.id.message_quanxuan, "field 'mSelectAll'");
    target.mSelectAll = finder.castView(view, R.id.message_quanxuan, "field 'mSelectAll'");
    // Each description string names the field, and here the method too, so an absent required view
    // is reported by what could not be bound.
    view = finder.findRequiredView(source, R.id.message_delect, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = finder.castView(view, R.id.message_delect, "field 'mBtnDelete'");
    // The debouncing listener filters rapid repeat clicks, then passes the view to onClick, which
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    target.mLlMycollectionBottomDialog = finder.castView(view, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
    view = finder.findRequiredView(source, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    target.messageQuanxuanIv = finder.castView(view, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
    view = finder.findRequiredView(source, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan' and method 'onClick'");
    target.llMessageQuanxuan = finder.castView(view, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    target.tvLayoutNoneTitle = finder.castView(view, R.id.tv_layout_none_title, "field 'tvLayoutNoneTitle'");
    view = finder.findRequiredView(source, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
    target.layoutNoneEmptyview = finder.castView(view, R.id.layout_none_emptyview, "field 'layoutNoneEmptyview'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; the listeners set in bind
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.messageRecyclerview = null;
    target.mSelectAll = null;
    target.mBtnDelete = null;
    target.mLlMycollectionBottomDialog = null;
    target.messageQuanxuanIv = null;
    target.llMessageQuanxuan = null;
    target.tvLayoutNoneTitle = null;
    target.layoutNoneEmptyview = null;
  }
}
