/*
 * Shows a level rule table. On initData it sets the toolbar title, posts the member id to the rank
 * rule endpoint, and fills ten TextViews from the parsed reply. The view fields are filled by
 * ButterKnife.bind in onCreate and written from the asynchronous callback, so binding has to be
 * done before a reply is handled. A loading dialog opened before the request is dismissed on error
 * and after each handled response.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.LevelRuleBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.MyStringCallback;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;

public class LevelRuleActivity extends ToobarBaseActivity{


    // Bound by LevelRuleActivity$$ViewBinder
    TextView levelRuleOneOne;
    TextView levelRuleOneTwo;
    TextView levelRuleOneThree;
    TextView levelRuleOneFour;
    TextView levelRuleOneFive;
    TextView levelRuleTwoOne;
    TextView levelRuleTwoTwo;
    TextView levelRuleTwoThree;
    TextView levelRuleTwoFour;
    TextView levelRuleTwoFive;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding here fills the ten TextView fields, which stay null until this call runs.
        ButterKnife.bind(this);
    }





    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText("等级规则");
        intDataInternet();
    }
    /**
     * Sends memberId in a POST with the stored token as a header; the params pass through
     * MyOkHttputls.getEncodeMap before sending.
     */
    private void intDataInternet() {
        showLoadingProgressDialog("获取中");
        Map<String, String> parms = new HashMap<>();
        parms.put("memberId", UseUtils.getUseID(this));

        OkHttpUtils
                .post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .params(MyOkHttputls.getEncodeMap(parms))
                .url(NetworkPortUrl.INSTANCE.getUrlGetRankRule())
                .tag(this)
                .build()
                .execute(new MyStringCallback(this) {

                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        // MyOkHttputls.getInfo extracts the payload from the raw response, and
                        // Gson maps that payload onto LevelRuleBean.
                        LevelRuleBean levelRuleBean = new Gson().fromJson(MyOkHttputls.getInfo(response).toString(), LevelRuleBean.class);
                        // The null check comes first, so a reply without a result code goes to the
                        // else branch instead of throwing on equals.
                        if (levelRuleBean.getResultCode() != null&& levelRuleBean.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
                            // Each level fills one column: for example, the gold value goes to
                            // levelRuleOneThree, and the gold points with the 倍 suffix go to
                            // levelRuleTwoThree.
                            levelRuleOneOne.setText(levelRuleBean.getData().getGrowth().getOrdinary());
                            levelRuleTwoOne.setText(levelRuleBean.getData().getGrowth().getOrdinary_points()+"倍");
                            levelRuleOneTwo.setText(levelRuleBean.getData().getGrowth().getSiver());
                            levelRuleTwoTwo.setText(levelRuleBean.getData().getGrowth().getSiver_points()+"倍");
                            levelRuleOneThree.setText(levelRuleBean.getData().getGrowth().getGold());
                            levelRuleTwoThree.setText(levelRuleBean.getData().getGrowth().getGold_points()+"倍");
                            levelRuleOneFour.setText(levelRuleBean.getData().getGrowth().getPlatinum());
                            levelRuleTwoFour.setText(levelRuleBean.getData().getGrowth().getPlatinum_points()+"倍");
                            levelRuleOneFive.setText(levelRuleBean.getData().getGrowth().getDimond());
                            levelRuleTwoFive.setText(levelRuleBean.getData().getGrowth().getDimond_points()+"倍");
                            dissLoadingProgressDialog();
                        } else {
                            // On a non-success code, the server message is shown as a short toast
                            // and the table text is left unchanged.
                            ToastUtils.showShort(getApplicationContext(),levelRuleBean.getMsg().toString());
                        }
                        dissLoadingProgressDialog();
                    }
                });
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_level_rule;
    }
}
