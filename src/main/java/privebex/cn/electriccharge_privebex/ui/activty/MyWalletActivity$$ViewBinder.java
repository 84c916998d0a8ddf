/*
 * Binds the wallet screen's balance text to its field and sends clicks from four views to the
 * activity's onClick, which tells them apart by id. Only the balance text is a field, so unbind
 * clears that one alone; the four views keep their debounced listeners.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MyWalletActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MyWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_wallect_money, "field 'myWallectMoney'");
    target.myWallectMoney = finder.castView(view, R.id.my_wallect_money, "field 'myWallectMoney'");
    // A click-only view is looked up just to attach its listener; a missing id still throws, with
    // the message naming onClick.
    view = finder.findRequiredView(source, R.id.my_wallect_money_detal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_wallect_go_chongzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_wallect_record, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_wallect_yuerdetal, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.myWallectMoney = null;
  }
}
