/*
 * Connects the exchange-detail screen's views to its activity. bind looks up each required id in
 * the source and casts it into the matching field. Two views, the expand row and the submit
 * button, also get a debounced listener that forwards taps to target.onClick. unbind nulls all
 * eight fields so the activity no longer holds the views.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;

public class VipExchangDetalActivity$$ViewBinder<T extends VipExchangDetalActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A view that is only displayed is looked up and cast in one expression, with no listener.
        target.vipExchageHowMouch = finder.castView(finder.findRequiredView(source, R.id.vip_exchage_how_mouch, "field 'vipExchageHowMouch'"), R.id.vip_exchage_how_mouch, "field 'vipExchageHowMouch'");
        target.vipExchageIvOpen = finder.castView(finder.findRequiredView(source, R.id.vip_exchage_iv_open, "field 'vipExchageIvOpen'"), R.id.vip_exchage_iv_open, "field 'vipExchageIvOpen'");
        // The expand row is both stored and clickable. The same local view is reused for the
        // listener, so it must be assigned before setOnClickListener.
        view = finder.findRequiredView(source, R.id.vip_jieshao_goto_zhankai, "field 'vipJieshaoZhankai' and method 'onClick'");
        target.vipJieshaoZhankai = finder.castView(view, R.id.vip_jieshao_goto_zhankai, "field 'vipJieshaoZhankai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.vipJieshaoMoney = finder.castView(finder.findRequiredView(source, R.id.vip_jieshao_money, "field 'vipJieshaoMoney'"), R.id.vip_jieshao_money, "field 'vipJieshaoMoney'");
        target.llVipJieshaoZhankai = finder.castView(finder.findRequiredView(source, R.id.ll_vip_jieshao_zhankai, "field 'llVipJieshaoZhankai'"), R.id.ll_vip_jieshao_zhankai, "field 'llVipJieshaoZhankai'");
        // The submit button sends its taps through the same onClick as the expand row. The
        // activity tells the two apart by view id.
        view = finder.findRequiredView(source, R.id.login_button_sumbit, "field 'loginButtonSumbit' and method 'onClick'");
        target.loginButtonSumbit = finder.castView(view, R.id.login_button_sumbit, "field 'loginButtonSumbit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The label and title views are lookups only; the activity changes their text itself.
        target.vipExchageTvOpen = finder.castView(finder.findRequiredView(source, R.id.vip_exchage_tv_open, "field 'vipExchageTvOpen'"), R.id.vip_exchage_tv_open, "field 'vipExchageTvOpen'");
        target.vipExchageTitle = finder.castView(finder.findRequiredView(source, R.id.vip_exchage_title, "field 'vipExchageTitle'"), R.id.vip_exchage_title, "field 'vipExchageTitle'");
    }

    @Override
    public void unbind(T target) {
        // These are the same eight fields bind set, cleared in the same order, so none keeps a
        // reference to the detached layout.
        target.vipExchageHowMouch = null;
        target.vipExchageIvOpen = null;
        target.vipJieshaoZhankai = null;
        target.vipJieshaoMoney = null;
        target.llVipJieshaoZhankai = null;
        target.loginButtonSumbit = null;
        target.vipExchageTvOpen = null;
        target.vipExchageTitle = null;
    }
}
