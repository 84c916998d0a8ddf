/*
 * Connects NearMapFragment's view fields and its click handler to the inflated layout through
 * ButterKnife. bind looks up each view by resource id in source and stores it in the matching
 * field of target, cast to the field's type. For every view except the charging-time label, it
 * also installs a listener that forwards the click to target.onClick(View), which switches on the
 * view id. unbind clears the same fields, so the fragment must not touch them after that call. A
 * listed id that is absent from the layout makes bind fail at once instead of leaving a null
 * field.
 */
package privebex.cn.electriccharge_privebex.ui.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.rrcLayout.ArcLayout;
import privebex.cn.electriccharge_privebex.view.MarqueeTextView;

/**
 * Typed on NearMapFragment, so it can write the fragment's package-private view fields directly;
 * ButterKnife.bind(this, view) in onCreateView passes the inflated root as source.
 */
public class NearMapFragment$$ViewBinder<T extends NearMapFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once per inflated layout; each block below finds one view, assigns it to its field and
     * then attaches a listener to that same view object.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so the setOnClickListener call in each block
        // always applies to the view found just before it.
        View view;
        // The third argument only names the field and method for the error message raised when the
        // id cannot be found in source.
        view = finder.findRequiredView(source, R.id.lin_ad, "field 'linAd' and method 'onClick'");
        target.linAd = finder.castView(view, R.id.lin_ad, "field 'linAd'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap does not open the same screen twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The city name, list, status, shadow layout, filter, question and locate views follow the
        // same find, cast and listen steps; only the id decides which case of onClick runs.
        view = finder.findRequiredView(source, R.id.map_location_city_name, "field 'mapLocationCityName' and method 'onClick'");
        target.mapLocationCityName = finder.castView(view, R.id.map_location_city_name, "field 'mapLocationCityName'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.map_location_other_list, "field 'mapLocationOtherList' and method 'onClick'");
        target.mapLocationOtherList = finder.castView(view, R.id.map_location_other_list, "field 'mapLocationOtherList'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The charging-time label is bound as a field only and gets no listener; its text is
        // written by the order ticker handler in NearMapFragment.startPullService.
        view = finder.findRequiredView(source, R.id.nav_list_bar_chongdain_time, "field 'navListBarChongdainTime'");
        target.navListBarChongdainTime = finder.castView(view, R.id.nav_list_bar_chongdain_time, "field 'navListBarChongdainTime'");
        view = finder.findRequiredView(source, R.id.nav_list_bar_chongdain_status, "field 'navListBarChongdainStatus' and method 'onClick'");
        target.navListBarChongdainStatus = finder.castView(view, R.id.nav_list_bar_chongdain_status, "field 'navListBarChongdainStatus'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.view_shadowLayout_chongdian, "field 'viewShadowLayoutChongdian' and method 'onClick'");
        target.viewShadowLayoutChongdian = finder.castView(view, R.id.view_shadowLayout_chongdian, "field 'viewShadowLayoutChongdian'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.nav_list_bar_location_shaxuan, "field 'navListBarLocationShaxuan' and method 'onClick'");
        target.navListBarLocationShaxuan = finder.castView(view, R.id.nav_list_bar_location_shaxuan, "field 'navListBarLocationShaxuan'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.nav_list_bar_location_question, "field 'navListBarLocationQuestion' and method 'onClick'");
        target.navListBarLocationQuestion = finder.castView(view, R.id.nav_list_bar_location_question, "field 'navListBarLocationQuestion'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.nav_list_bar_location_dingwei, "field 'navListBarLocationDingwei' and method 'onClick'");
        target.navListBarLocationDingwei = finder.castView(view, R.id.nav_list_bar_location_dingwei, "field 'navListBarLocationDingwei'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_nav_list_bar_location, "field 'llNavListBarLocation' and method 'onClick'");
        target.llNavListBarLocation = finder.castView(view, R.id.ll_nav_list_bar_location, "field 'llNavListBarLocation'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.view_arcLayout, "field 'viewArcLayout' and method 'onClick'");
        // Assigned without castView because the field is declared as a plain View, so no cast is
        // needed.
        target.viewArcLayout = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.view_arcLayout_go_recharge, "field 'viewArcLayoutGoRecharge' and method 'onClick'");
        target.viewArcLayoutGoRecharge = finder.castView(view, R.id.view_arcLayout_go_recharge, "field 'viewArcLayoutGoRecharge'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The broadcast banner is clickable so onClick can open the notice that is currently
        // scrolling across it.
        view = finder.findRequiredView(source, R.id.tv_broadcast, "field 'tvBroadcast' and method 'onClick'");
        target.tvBroadcast = finder.castView(view, R.id.tv_broadcast, "field 'tvBroadcast'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_activity_left_top, "field 'ivActivityLeftTop' and method 'onClick'");
        target.ivActivityLeftTop = finder.castView(view, R.id.iv_activity_left_top, "field 'ivActivityLeftTop'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_activity_right_top, "field 'ivActivityRightTop' and method 'onClick'");
        target.ivActivityRightTop = finder.castView(view, R.id.iv_activity_right_top, "field 'ivActivityRightTop'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_activity_right_bottom, "field 'ivActivityRightBottom' and method 'onClick'");
        target.ivActivityRightBottom = finder.castView(view, R.id.iv_activity_right_bottom, "field 'ivActivityRightBottom'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // The search button is wired for clicks only; no field holds it, so unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.map_location_seek_city, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the sixteen fields assigned in bind; the click listeners set there are not removed
     * from the views.
     */
    @Override
    public void unbind(T target) {
        target.linAd = null;
        target.mapLocationCityName = null;
        target.mapLocationOtherList = null;
        target.navListBarChongdainTime = null;
        target.navListBarChongdainStatus = null;
        target.viewShadowLayoutChongdian = null;
        target.navListBarLocationShaxuan = null;
        target.navListBarLocationQuestion = null;
        target.navListBarLocationDingwei = null;
        target.llNavListBarLocation = null;
        target.viewArcLayout = null;
        target.viewArcLayoutGoRecharge = null;
        target.tvBroadcast = null;
        target.ivActivityLeftTop = null;
        target.ivActivityRightTop = null;
        target.ivActivityRightBottom = null;
    }
}
