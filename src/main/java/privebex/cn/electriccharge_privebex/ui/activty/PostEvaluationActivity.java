/*
 * Lets the user rate a charge with stars, pick tags and write feedback, then post it. initData
 * first runs initView, which sets the toolbar, creates the presenter, list and adapter, and
 * installs the rating and publish listeners; then it hands the text box and counter to
 * TextWatcherUtils with 120 and adds five tag entries. Tapping the toolbar's right text sends user
 * id, the chargeuuid extra, text, star count and chosen tags through the presenter. The presenter
 * answers through the contract methods below, and only a success code opens
 * PostEvaluationSuccessActivity and closes this screen.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.PostEvauationAdapter;
import privebex.cn.electriccharge_privebex.bean.BaseResultEntity;
import privebex.cn.electriccharge_privebex.bean.PostEvestatusBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.PostEvaluationContract;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.ui.presenter.PostEvaluationPresenter;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 发布评价
 */
public class PostEvaluationActivity extends ToobarBaseActivity implements PostEvaluationContract.View {

    PostEvaluationPresenter postEvaluationPresenter;
    /**
     * Five stars unless the rating bar is changed; the listener stores the truncated rating.
     */
    int evaluation = 5;
    PostEvauationAdapter postEvauationAdapter;
    MyGridView postEvaluationGrideview;
    EditText postEvaluationEdittext;
    TextView postEvaluationTvNumber;
    MaterialRatingBar postEvaluationNormalRatingbar;
    private List<PostEvestatusBean> stringList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        // Must run first: it creates stringList, which the adds below would otherwise hit as null.
        initView();
        TextWatcherUtils.customerCarMessage(this, postEvaluationEdittext, postEvaluationTvNumber, 120);
        stringList.add(new PostEvestatusBean("充电顺利", false));
        stringList.add(new PostEvestatusBean("不用排队", false));
        stringList.add(new PostEvestatusBean("价格便宜", false));
        stringList.add(new PostEvestatusBean("充电站好找", false));
        stringList.add(new PostEvestatusBean("充电速度快", false));

    }

    private void initView() {
        getToolbarTitle().setText("发布评价");
        getToolbar_right_Tv().setText("发布");
        getToolbar_Return_Iv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        // Read once at setup; final so the publish listener can capture it.
        final String useID = (String) SharedPreferencesUtils.getParam(this, StatusCode.useId, "");
        postEvaluationPresenter = new PostEvaluationPresenter(this);

        stringList = new ArrayList<>();
        postEvauationAdapter = new PostEvauationAdapter(stringList, this);
        postEvaluationGrideview.setAdapter(postEvauationAdapter);
        postEvaluationNormalRatingbar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                // The cast drops the fraction, so 2.5 stars is sent as 2.
                evaluation = (int) rating;
            }
        });
        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than two characters shows a toast and sends nothing.
                if(postEvaluationEdittext.getText().length()<2){
                    ToastUtils.showPostEvaluatToast(PostEvaluationActivity.this, "评价少于2个字");
                }else{
                    Map<String, String> map = new HashMap<String, String>();
                    try {


                        map.put("userId", useID);
                        map.put("chargeUuid", getIntent().getStringExtra("chargeuuid"));
                        map.put("feedback", postEvaluationEdittext.getText().toString());
                        map.put("satisfaction", evaluation + "");
                        // The adapter's chosen tags are turned into text by concatenation.
                        map.put("lable", postEvauationAdapter.getChooseID() + "");


                        postEvaluationPresenter.getPostMsg(PostEvaluationActivity.this, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        });

    }


    /**
     * Left empty, so label messages from the presenter show nothing.
     */
    @Override
    public void showlabel(String message) {

    }

    @Override
    public void showLoading() {
        showLoadingProgressDialog("");
    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showErrMsg(String message) {
        ToastUtils.showPostEvaluatToast(this, message);
    }

    @Override
    public void showPostMsg(BaseResultEntity message) {

        // Other result codes do nothing here; the presenter reports errors through showErrMsg.
        if (message.getResultCode().equals(StatusCode.SUCCESS_CODE)) {
            startActivity(PostEvaluationSuccessActivity.class);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter drop its reference to this view once the screen is destroyed.
        postEvaluationPresenter.onDestroyView();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_post_evaluation;
    }


}
