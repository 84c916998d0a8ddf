/*
 * Connects SettingsActivity's version label and message-setting row to their fields through
 * required lookups. It gives the row a debouncing click listener that calls the activity's
 * no-argument onClick, and unbind clears both fields. A View keeps only one click listener, so the
 * activity's setOnClickListener(this) in onCreate, which runs after ButterKnife.bind, replaces
 * this one.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_activity_version, "field 'tvActivityVersion'");
    target.tvActivityVersion = finder.castView(view, R.id.tv_activity_version, "field 'tvActivityVersion'");
    view = finder.findRequiredView(source, R.id.rl_activity_settings_mesagesetting, "field 'rlActivitySettingsMesagesetting' and method 'onClick'");
    target.rlActivitySettingsMesagesetting = finder.castView(view, R.id.rl_activity_settings_mesagesetting, "field 'rlActivitySettingsMesagesetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvActivityVersion = null;
    target.rlActivitySettingsMesagesetting = null;
  }
}
