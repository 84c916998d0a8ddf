/*
 * Binds the five TextView fields of DeBugActivity to views found by resource id in a source
 * object, and clears them again. The bind method must run before the fields are used, and unbind
 * reverses it.
 */
package privebex.cn.electriccharge_privebex.DeBug;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import privebex.cn.electriccharge_privebex.R;

public class DeBugActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.DeBug.DeBugActivity>
    implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each field is handled in two steps. findRequiredView looks the id up and reports a failure
   * naming the quoted field if the view is absent. castView then converts the view to the field's
   * TextView type before it is assigned.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fragment_protocol_app_name, "field 'tvFragmentProtocolAppName'");
    target.tvFragmentProtocolAppName = finder.castView(view, R.id.tv_fragment_protocol_app_name, "field 'tvFragmentProtocolAppName'");
    view = finder.findRequiredView(source, R.id.tv_fragment_protocol_app_version, "field 'tvFragmentProtocolAppVersion'");
    target.tvFragmentProtocolAppVersion = finder.castView(view, R.id.tv_fragment_protocol_app_version, "field 'tvFragmentProtocolAppVersion'");
    view = finder.findRequiredView(source, R.id.tv_fragment_protocol_server_name, "field 'tvFragmentProtocolServerName'");
    target.tvFragmentProtocolServerName = finder.castView(view, R.id.tv_fragment_protocol_server_name, "field 'tvFragmentProtocolServerName'");
    view = finder.findRequiredView(source, R.id.tv_fragment_protocol_server_ip, "field 'tvFragmentProtocolServerIp'");
    target.tvFragmentProtocolServerIp = finder.castView(view, R.id.tv_fragment_protocol_server_ip, "field 'tvFragmentProtocolServerIp'");
    view = finder.findRequiredView(source, R.id.tv_fragment_protocol_server_resip, "field 'tvFragmentProtocolServerResip'");
    target.tvFragmentProtocolServerResip = finder.castView(view, R.id.tv_fragment_protocol_server_resip, "field 'tvFragmentProtocolServerResip'");
  }

  /**
   * Nulls the same five fields so the target stops referencing the views. The fields read as null
   * until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tvFragmentProtocolAppName = null;
    target.tvFragmentProtocolAppVersion = null;
    target.tvFragmentProtocolServerName = null;
    target.tvFragmentProtocolServerIp = null;
    target.tvFragmentProtocolServerResip = null;
  }
}
