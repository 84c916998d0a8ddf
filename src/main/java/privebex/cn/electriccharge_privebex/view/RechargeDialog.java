/*
 * Shows a full-screen popup that prompts the user to recharge and, on confirm, opens
 * ReChargeActivity. The constructor inflates the layout, gives the inner panel side margins of 5%
 * of the window width, shows the popup at once and only then wires the buttons, so creating an
 * instance is enough to display it. The confirm button forwards the jump type and payment-options
 * flag given to the constructor and then dismisses the popup. The close icon only dismisses it.
 */
package privebex.cn.electriccharge_privebex.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.activty.ReChargeActivity;
import privebex.cn.electriccharge_privebex.util.DensityUtil;

/**
 * 充值提示弹窗，点击确认跳转到充值界面
 */

public class RechargeDialog {

    private FrameLayout ll_popup;
    private PopupWindow pop;
    private Context mContext;
    private View mParentView;
    /**
     * Defaults to "1", which is also the value the two-argument constructor passes.
     */
    private String jumpType="1";
    private LinearLayout dialog_recharge_ll;
    private ImageView ivClose;
    Button btnConfirm;
    private boolean isPaymentOptions=false;


    public RechargeDialog(Activity mContext, View view) {
        // Delegates with type "1" and no payment options.
        this(mContext, view, "1", false);
    }

    public RechargeDialog(Activity mContext, View view, String type, boolean isPaymentOptions) {
        this.mContext = mContext;
        jumpType =type;
        this.isPaymentOptions=isPaymentOptions;
        pop = new PopupWindow(mContext);
        //获取LayoutInflater实例
        LayoutInflater mLayoutInflater = LayoutInflater.from(mContext);
        //调用inflate方法动态加载布局
        mParentView = mLayoutInflater.inflate(R.layout.dialog_recharge, null);

        pop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //点击窗口外部使窗口消失
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        //设置点击窗口外边窗口消失
        pop.setOutsideTouchable(true);
        //设置窗口内容
        pop.setContentView(mParentView);
        ll_popup = (FrameLayout) mParentView.findViewById(R.id.ll_popup);
        dialog_recharge_ll = (LinearLayout) mParentView.findViewById(R.id.dialog_recharge_ll);
        // Worked example: a 1080 px wide window gives (int)(1080 × 0.05) = 54 px on the left and
        // right of the panel.
        int marginal =(int) (DensityUtil.getWindowWidth(mContext)*0.05);
        //动态适配边距
        DensityUtil.setMargin(dialog_recharge_ll,mContext,marginal,0,marginal,0);
        // The popup is already visible before initView attaches the listeners. Both steps run in
        // this constructor on the calling thread.
        pop.showAtLocation(view, Gravity.TOP, 10, 10);
        initView();
    }

    private void initView( ) {
        btnConfirm=mParentView.findViewById(R.id.btnConfirm);
        ivClose=mParentView.findViewById(R.id.x);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopWindow();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext, ReChargeActivity.class);
                // Both extras carry the constructor's values unchanged, under the keys "type" and
                // "isPaymentOptions".
                intent.putExtra("type", jumpType);
                intent.putExtra("isPaymentOptions",isPaymentOptions);
                mContext.startActivity(intent);
                closePopWindow();
            }
        });
    }

    public void closePopWindow() {
        pop.dismiss();
        // Dismisses first and then clears any animation left on the root frame.
        ll_popup.clearAnimation();
    }
}
