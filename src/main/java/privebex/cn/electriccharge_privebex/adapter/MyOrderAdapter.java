/*
 * Binds completed-order rows: time, paid price, order type, payment method, order code and the
 * group name. A type of "1" hides the price and the order-type block and sets no detail listener.
 * Any other type, including the null left by the three-argument constructor, shows them and routes
 * a detail tap by orderType: 1 goes to PileChargeDetailActivity and 2 to ParkFeeDetailActivity,
 * both with the order's uuid. Tapping the tag view copies the order code to the clipboard.
 */
package privebex.cn.electriccharge_privebex.adapter;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.ui.activty.ParkFeeDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargeDetailActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.quickadapter.BaseAdapterHelper;
import privebex.cn.electriccharge_privebex.util.quickadapter.QuickListAdapter;

public class MyOrderAdapter extends QuickListAdapter<CompleteOrderBean.DataBean.ListBean> {
    private Activity activity;
    /**
     * Compared only against "1"; the shorter constructor leaves it null, which acts like any value
     * other than "1".
     */
    private String type;

    public MyOrderAdapter(Activity activity, int resLayout, List<CompleteOrderBean.DataBean.ListBean> data) {
        super(activity,resLayout,data);
        this.activity = activity;
    }

    public MyOrderAdapter(Activity activity, int resLayout, List<CompleteOrderBean.DataBean.ListBean> data, String type) {
        super(activity,resLayout,data);
        this.activity = activity;
        this.type = type;
    }

    @Override
    protected void convert(BaseAdapterHelper helper,final CompleteOrderBean.DataBean.ListBean shop, int position) {
        helper.setText(R.id.my_first_order_time,""+shop.getOrderDateStr())
                .setText(R.id.my_first_order_money,""+shop.getPaymentPrice())
                .setText(R.id.my_first_order_type,""+shop.getOrderTypeStr())
                .setText(R.id.my_first_order_code,"支付方式："+shop.getChargeTypeStr())
                .setText(R.id.my_order_code,shop.getOrderCode());
        // Visibility is set in both branches because rows are recycled and a reused view keeps its
        // last state.
        if ("1".equals(type)){
            helper.getView(R.id.my_first_order_money).setVisibility(View.INVISIBLE);
            helper.getView(R.id.rel_order_type).setVisibility(View.INVISIBLE);
        }else{
            helper.getView(R.id.rel_order_type).setVisibility(View.VISIBLE);
            helper.getView(R.id.my_first_order_money).setVisibility(View.VISIBLE);
        }

        TextView addressView = helper.getView(R.id.my_first_order_address);
        // Caps the group-name width at the window width minus the price text's width. That width
        // is measured by StringUtils.getTextWidth at size 16 and passed through
        // DensityUtil.dip2px, so the name leaves room for the price on the same row.
        addressView.setMaxWidth(DensityUtil.getWindowWidth(activity) -
                DensityUtil.dip2px(context, StringUtils.getTextWidth(context, "" + shop.getPaymentPrice(), 16)));
        addressView.setText(shop.getGroupName() + "");
        helper.getView(R.id.tv_tag_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty order code shows a notice instead of touching the clipboard.
                if (!TextUtils.isEmpty(shop.getOrderCode())) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("textOrderCode", shop.getOrderCode());
                    cm.setPrimaryClip(mClipData);
                    Toast.makeText(activity, "已经复制", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "未获取到交易单号", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Without braces this condition governs only the following listener statement.
        if (!"1".equals(type))
            helper.getView(R.id.my_order_detal).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Any orderType other than 1 or 2 makes the tap do nothing.
                    if (shop.getOrderType() == 1) {
                        Intent intent = new Intent(context, PileChargeDetailActivity.class);
                        intent.putExtra("chargeid", shop.getUuid());
                        context.startActivity(intent);
                    } else if (shop.getOrderType() == 2) {
                        Intent parkIntent = new Intent(context, ParkFeeDetailActivity.class);
                        parkIntent.putExtra("parkUuid", shop.getUuid());
                        context.startActivity(parkIntent);
                    }
                }
            });
    }
}
