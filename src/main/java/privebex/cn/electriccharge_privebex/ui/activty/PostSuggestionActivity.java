/*
 * Collects user feedback: a grid offers six category labels, an input box is tied to a character
 * counter, and the toolbar's right-hand text acts as the submit control. initData calls initView
 * first, which creates the presenter, the list and the adapter, and then adds the categories to
 * that same list, all unselected. Tapping submit checks the text length and shows a toast built
 * from the adapter's chosen ID and the text. The presenter is created in initView and released in
 * onDestroy.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.PostEvauationAdapter;
import privebex.cn.electriccharge_privebex.bean.PostEvestatusBean;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.PostSuggsetionContract;
import privebex.cn.electriccharge_privebex.ui.listview.MyGridView;
import privebex.cn.electriccharge_privebex.ui.presenter.PostSuggsetionPresenter;
import privebex.cn.electriccharge_privebex.util.TextWatcherUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 意见反馈
 */

public class PostSuggestionActivity extends ToobarBaseActivity implements PostSuggsetionContract.View {
    MyGridView postEvaluationGrideview;
    EditText postEvaluationEdittext;
    TextView postEvaluationTvNumber;
    PostSuggsetionPresenter postSuggsetionPresenter;
    PostEvauationAdapter postEvauationAdapter;
    /**
     * Category items shown in the grid; created in initView, so it is null until that has run.
     */
    private List<PostEvestatusBean> stringList;

    @Override
    public int bindLayout() {
        return R.layout.activity_post_suggestion;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        initView();
        // Links the input to the counter view through TextWatcherUtils, passing 200 as the limit.
        TextWatcherUtils.customerCarMessage(this, postEvaluationEdittext, postEvaluationTvNumber, 200);
        // These adds must come after initView, because stringList is only created there; each
        // label starts with false.
        stringList.add(new PostEvestatusBean("充电问题", false));
        stringList.add(new PostEvestatusBean("APP体验", false));
        stringList.add(new PostEvestatusBean("站点问题", false));
        stringList.add(new PostEvestatusBean("服务建议", false));
        stringList.add(new PostEvestatusBean("活动建议", false));
        stringList.add(new PostEvestatusBean("其他意见", false));
    }

    private void initView() {
        getToolbarTitle().setText("意见反馈");
        getToolbar_right_Tv().setText("提交");
        getToolbar_Return_Iv().setVisibility(View.VISIBLE);
        getToolbar_right_Tv().setVisibility(View.VISIBLE);
        postSuggsetionPresenter = new PostSuggsetionPresenter(this);
        stringList = new ArrayList<>();

        postEvauationAdapter = new PostEvauationAdapter(stringList, this);
        postEvaluationGrideview.setAdapter(postEvauationAdapter);

        getToolbar_right_Tv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Feedback of 0 or 1 characters is rejected with a toast and nothing else happens;
                // for example "ok" passes.
                if (postEvaluationEdittext.getText().length() < 2) {
                    ToastUtils.showPostEvaluatToast(PostSuggestionActivity.this, "反馈少于2个字");
                    return;
                }
                ToastUtils.show(PostSuggestionActivity.this, postEvauationAdapter.getChooseID() + "星星" + postEvaluationEdittext.getText().toString());
            }
        });
    }

    @Override
    public void showLoading() {
        // Shows the base class's progress dialog with an empty message.
        showLoadingProgressDialog("");
    }

    @Override
    public void showErrMsg(String msg) {

    }

    @Override
    public void dissLoading() {
        dissLoadingProgressDialog();
    }

    @Override
    public void showPostMsg(Context context, Map<String, String> objectHashMap) {
    }

    @Override
    public void showlabel(String objectList) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Notifies the presenter through onDestroyView once the activity is destroyed.
        postSuggsetionPresenter.onDestroyView();
    }
}
