/*
 * Connects the views of RechargeCardActivity's layout to that activity's fields and sends clicks
 * on five of those views to its onClick. bind looks up each view by id and casts it to the field's
 * type before storing it. unbind clears the nine stored fields. Each click listener is a
 * DebouncingOnClickListener, which drops a second click that arrives before the first has been
 * handled. The activity's initView also registers itself on three of these views, and whichever
 * setOnClickListener call runs last is the listener that stays.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.util.rxBanner.BannerIndicator;

public class RechargeCardActivity$$ViewBinder<T extends privebex.cn.electriccharge_privebex.ui.activty.RechargeCardActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each listener is attached to the view the local
        // holds at that moment, before the next lookup reassigns it.
        View view;
        // findRequiredView throws if the id is missing from the inflated layout, and the quoted
        // text names the field in that error, so a layout change that drops an id fails here
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.message_recyclerview, "field 'messageRecyclerview'");
        target.messageRecyclerview = finder.castView(view, R.id.message_recyclerview, "field 'messageRecyclerview'");
        view = finder.findRequiredView(source, R.id.message_quanxuan, "field 'mSelectAll'");
        target.mSelectAll = finder.castView(view, R.id.message_quanxuan, "field 'mSelectAll'");
        view = finder.findRequiredView(source, R.id.message_delect, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = finder.castView(view, R.id.message_delect, "field 'mBtnDelete'");
        // The delete button both fills a field and forwards its clicks to target.onClick, which
        // tells buttons apart by view id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
        target.mLlMycollectionBottomDialog = finder.castView(view, R.id.ll_mycollection_bottom_dialog, "field 'mLlMycollectionBottomDialog'");
        view = finder.findRequiredView(source, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
        target.messageQuanxuanIv = finder.castView(view, R.id.message_quanxuan_iv, "field 'messageQuanxuanIv'");
        view = finder.findRequiredView(source, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan' and method 'onClick'");
        target.llMessageQuanxuan = finder.castView(view, R.id.ll_message_quanxuan, "field 'llMessageQuanxuan'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.bt_add_recharge_ohter, "field 'btAddRechargeOhter' and method 'onClick'");
        target.btAddRechargeOhter = finder.castView(view, R.id.bt_add_recharge_ohter, "field 'btAddRechargeOhter'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_cardList, "field 'llCardList'");
        target.llCardList = finder.castView(view, R.id.ll_cardList, "field 'llCardList'");
        // The toolbar action and the add-card row only get a click listener; the activity keeps no
        // field for them.
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_add_recharge, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; listeners already set on the views stay attached.
     */
    @Override
    public void unbind(T target) {
        target.messageRecyclerview = null;
        target.mSelectAll = null;
        target.mBtnDelete = null;
        target.mLlMycollectionBottomDialog = null;
        target.messageQuanxuanIv = null;
        target.llMessageQuanxuan = null;
        target.indicator = null;
        target.btAddRechargeOhter = null;
        target.llCardList = null;
    }
}
