/*
 * Shows recharge cards in a QuickListAdapter list. convert writes "NO." and the card number into
 * each row and hooks the bills_list_detal view, so a tap hands that card number to the
 * MoneyBillsCardListListener if one is set.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.content.Context;
import android.view.View;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.RechargecardBean;
import privebex.cn.electriccharge_privebex.interf.MoneyBillsCardListListener;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class MoneyBillsCardListAdapter extends QuickListAdapter<RechargecardBean.DataBean.CardListBean> {

    /**
     * Optional, because the click handler checks for null, so taps before it is set do nothing.
     */
    private MoneyBillsCardListListener moneyBillsCardListListener;

    public void setMoneyBillsCardListListener(MoneyBillsCardListListener moneyBillsCardListListener) {
        this.moneyBillsCardListListener = moneyBillsCardListListener;
    }


    public MoneyBillsCardListAdapter(Context context, int layoutmyCard) {
        super(context, layoutmyCard);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final RechargecardBean.DataBean.CardListBean item, int position) {
        // For example, card number "1234" is shown as "NO.1234".
        helper.setText(R.id.tv_billscard_list,"NO."+item.getCardNo());

        // A new listener captures this row's item on every convert call, so a reused row reports
        // the card it currently shows.
        helper.getView(R.id.bills_list_detal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (moneyBillsCardListListener!=null){
                    moneyBillsCardListListener.onMoneyBillsCardListClick(item.getCardNo());
                }
            }
        });

    }
}
