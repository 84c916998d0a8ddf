/*
 * Shows the confirmation screen after an evaluation is posted. Its button, wired by the view
 * binder, closes this screen along with the order list and pile charge detail screens that are
 * held in their static fields.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;

/**
 * 评价成功页面
 */

public class PostEvaluationSuccessActivity extends ToobarBaseActivity {

    @Override
    public int bindLayout() {
        return R.layout.activity_post_evaluation_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        getToolbarTitle().setText("评价成功");
        getToolbar_Return_Iv().setVisibility(View.VISIBLE);
    }

    /**
     * Closes this screen first, then each earlier screen whose static reference is set; a null
     * reference is skipped rather than finished.
     */
    public void onClick() {
        finish();
        //关闭上级页面
        if (MyOrderActivity.myOrderActivity != null) {
            MyOrderActivity.myOrderActivity.finish();
        }
        if (PileChargeDetailActivity.instance != null) {
            PileChargeDetailActivity.instance.finish();
        }
    }
}
