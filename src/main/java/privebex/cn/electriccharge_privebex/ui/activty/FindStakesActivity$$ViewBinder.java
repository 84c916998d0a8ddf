/*
 * Wires the views of FindStakesActivity's layout into the activity's fields and sends their clicks
 * to its onClick. bind looks up each view id in source, casts the view to the field's type and
 * stores it on target. For the radio buttons, the two radio groups, the photo-picking layout and
 * the commit button it also attaches a click listener that passes the clicked view to
 * target.onClick, where the view id decides the action. unbind nulls every field bind set, so bind
 * must run before the fields are used and unbind only once the views are no longer needed.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

/**
 * The bound on T lets bind and unbind write the activity's package-visible view fields directly,
 * so those fields must not become private.
 */
public class FindStakesActivity$$ViewBinder<T extends FindStakesActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is followed by a cast to the matching field's declared type. A missing id or a
   * view of the wrong type makes the call fail, and bind stops there, leaving the later fields
   * unset. The quoted text names the field and, where relevant, the method, and serves only to
   * describe such a failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Plain text fields get no listener; their contents are read only when a commit click is
    // validated and sent.
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_stakename, "field 'etActivityFindstakesStakename'");
    target.etActivityFindstakesStakename = finder.castView(view, R.id.et_activity_findstakes_stakename, "field 'etActivityFindstakesStakename'");
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_stakeadress, "field 'etActivityFindstakesStakeadress'");
    target.etActivityFindstakesStakeadress = finder.castView(view, R.id.et_activity_findstakes_stakeadress, "field 'etActivityFindstakesStakeadress'");
    // The same looked-up view is both stored in the field and given the listener, so the listener
    // sits on the view itself, not on a copy.
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_dc, "field 'rbActivityFindstakesDc' and method 'onClick'");
    target.rbActivityFindstakesDc = finder.castView(view, R.id.rb_activity_findstakes_dc, "field 'rbActivityFindstakesDc'");
    // The debouncing listener drops extra clicks that arrive in quick succession, so a fast double
    // tap on a choice or on the commit button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_ac, "field 'rbActivityFindstakesAc' and method 'onClick'");
    target.rbActivityFindstakesAc = finder.castView(view, R.id.rb_activity_findstakes_ac, "field 'rbActivityFindstakesAc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_ad, "field 'rbActivityFindstakesAd' and method 'onClick'");
    target.rbActivityFindstakesAd = finder.castView(view, R.id.rb_activity_findstakes_ad, "field 'rbActivityFindstakesAd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RadioGroup also forwards clicks to onClick, but onClick has no case for the group's id,
    // so such clicks pass through its switch with no effect; selection changes are handled by the
    // checked-change listener set in the activity.
    view = finder.findRequiredView(source, R.id.rg_activity_findstakes_stakestype, "field 'rgActivityFindstakesStakestype' and method 'onClick'");
    target.rgActivityFindstakesStakestype = finder.castView(view, R.id.rg_activity_findstakes_stakestype, "field 'rgActivityFindstakesStakestype'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The station count is kept as text here and parsed as an integer only during validation.
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_stakescount, "field 'etActivityFindstakesStakescount'");
    target.etActivityFindstakesStakescount = finder.castView(view, R.id.et_activity_findstakes_stakescount, "field 'etActivityFindstakesStakescount'");
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_card, "field 'rbActivityFindstakesCard' and method 'onClick'");
    target.rbActivityFindstakesCard = finder.castView(view, R.id.rb_activity_findstakes_card, "field 'rbActivityFindstakesCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_app, "field 'rbActivityFindstakesApp' and method 'onClick'");
    target.rbActivityFindstakesApp = finder.castView(view, R.id.rb_activity_findstakes_app, "field 'rbActivityFindstakesApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rb_activity_findstakes_adapp, "field 'rbActivityFindstakesAdapp' and method 'onClick'");
    target.rbActivityFindstakesAdapp = finder.castView(view, R.id.rb_activity_findstakes_adapp, "field 'rbActivityFindstakesAdapp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rg_activity_findstakes_stakemode, "field 'rgActivityFindstakesStakemode' and method 'onClick'");
    target.rgActivityFindstakesStakemode = finder.castView(view, R.id.rg_activity_findstakes_stakemode, "field 'rgActivityFindstakesStakemode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_stakesegment, "field 'etActivityFindstakesStakesegment'");
    target.etActivityFindstakesStakesegment = finder.castView(view, R.id.et_activity_findstakes_stakesegment, "field 'etActivityFindstakesStakesegment'");
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_parkprice, "field 'etActivityFindstakesParkprice'");
    target.etActivityFindstakesParkprice = finder.castView(view, R.id.et_activity_findstakes_parkprice, "field 'etActivityFindstakesParkprice'");
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_servicecharge, "field 'etActivityFindstakesServicecharge'");
    target.etActivityFindstakesServicecharge = finder.castView(view, R.id.et_activity_findstakes_servicecharge, "field 'etActivityFindstakesServicecharge'");
    view = finder.findRequiredView(source, R.id.et_activity_findstakes_companyname, "field 'etActivityFindstakesCompanyname'");
    target.etActivityFindstakesCompanyname = finder.castView(view, R.id.et_activity_findstakes_companyname, "field 'etActivityFindstakesCompanyname'");
    // The photo list is bound here, and onCreate looks it up again by the same id before giving it
    // a layout manager and adapter.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // The picking layout and the commit button both forward to the single onClick, which tells
    // them apart only by view id.
    view = finder.findRequiredView(source, R.id.button_multiple_picked, "field 'buttonMultiplePicked' and method 'onClick'");
    target.buttonMultiplePicked = finder.castView(view, R.id.button_multiple_picked, "field 'buttonMultiplePicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_activity_find_stakes_remark, "field 'etActivityFindStakesRemark'");
    target.etActivityFindStakesRemark = finder.castView(view, R.id.et_activity_find_stakes_remark, "field 'etActivityFindStakesRemark'");
    view = finder.findRequiredView(source, R.id.btn_activity_findstakes_commit, "field 'btnActivityFindstakesCommit' and method 'onClick'");
    target.btnActivityFindstakesCommit = finder.castView(view, R.id.btn_activity_findstakes_commit, "field 'btnActivityFindstakesCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the nineteen fields bind assigned, in the same order, so the activity holds no
   * view references afterwards; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.etActivityFindstakesStakename = null;
    target.etActivityFindstakesStakeadress = null;
    target.rbActivityFindstakesDc = null;
    target.rbActivityFindstakesAc = null;
    target.rbActivityFindstakesAd = null;
    target.rgActivityFindstakesStakestype = null;
    target.etActivityFindstakesStakescount = null;
    target.rbActivityFindstakesCard = null;
    target.rbActivityFindstakesApp = null;
    target.rbActivityFindstakesAdapp = null;
    target.rgActivityFindstakesStakemode = null;
    target.etActivityFindstakesStakesegment = null;
    target.etActivityFindstakesParkprice = null;
    target.etActivityFindstakesServicecharge = null;
    target.etActivityFindstakesCompanyname = null;
    target.recyclerView = null;
    target.buttonMultiplePicked = null;
    target.etActivityFindStakesRemark = null;
    target.btnActivityFindstakesCommit = null;
  }
}
