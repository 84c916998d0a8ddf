/*
 * Connects MessageSetActivity's annotated views and click handlers to its inflated layout. bind
 * looks up each required id in source, casts the view into the matching field of target, and
 * attaches debounced click listeners that call the activity's two onClick methods. unbind clears
 * the five view fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class MessageSetActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.MessageSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is absent from
    // source; castView then assigns the view as the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_alarm_tye_server_set, "field 'ivAlarmTyeServerSet'");
    target.ivAlarmTyeServerSet = finder.castView(view, R.id.iv_alarm_tye_server_set, "field 'ivAlarmTyeServerSet'");
    view = finder.findRequiredView(source, R.id.iv_alarm_tye_syse_set, "field 'ivAlarmTyeSyseSet'");
    target.ivAlarmTyeSyseSet = finder.castView(view, R.id.iv_alarm_tye_syse_set, "field 'ivAlarmTyeSyseSet'");
    view = finder.findRequiredView(source, R.id.iv_alarm_tv_zhekou1_set, "field 'ivAlarmTvZhekou1Set'");
    target.ivAlarmTvZhekou1Set = finder.castView(view, R.id.iv_alarm_tv_zhekou1_set, "field 'ivAlarmTvZhekou1Set'");
    view = finder.findRequiredView(source, R.id.iv_alarm_tv_zhekoutime_set, "field 'ivAlarmTvZhekoutimeSet'");
    target.ivAlarmTvZhekoutimeSet = finder.castView(view, R.id.iv_alarm_tv_zhekoutime_set, "field 'ivAlarmTvZhekoutimeSet'");
    // This view both fills a field and gets a listener, so its description names both; its
    // listener calls the no-argument onClick, not onClick(View).
    view = finder.findRequiredView(source, R.id.iv_alarm_TextView_yuefaset, "field 'ivAlarmTextViewYuefaset' and method 'onClick'");
    target.ivAlarmTextViewYuefaset = finder.castView(view, R.id.iv_alarm_TextView_yuefaset, "field 'ivAlarmTextViewYuefaset'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a rapid double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The five row containers share onClick(View), which tells them apart by the id of p0, so each
    // listener passes the clicked view through.
    view = finder.findRequiredView(source, R.id.alarm_tye_server_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm_tye_syse_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm_tye_yuefa_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm_tye_zhekou1_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alarm_tye_zhekoutime_set, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners set in bind stay on the views and still reference
    // target.
    target.ivAlarmTyeServerSet = null;
    target.ivAlarmTyeSyseSet = null;
    target.ivAlarmTvZhekou1Set = null;
    target.ivAlarmTvZhekoutimeSet = null;
    target.ivAlarmTextViewYuefaset = null;
  }
}
