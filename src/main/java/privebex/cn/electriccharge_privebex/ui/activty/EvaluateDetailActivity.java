/*
 * Shows the evaluation of one charging session. On creation it binds the views, then posts a JSON
 * body holding the charge id from the launching intent and fills the screen from the reply. A
 * successful reply sets the rating bar from the satisfaction value. It then shows or hides the
 * user review block and the system reply block, depending on whether each text is present. The
 * user block also loads the current user's head picture in the background into the first icon.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.util.StringUtils;

public class EvaluateDetailActivity extends BaseActivity {

    /**
     * Endpoint that receives the chargeuuid body and answers with the satisfaction, review and
     * system reply fields.
     */
    public static final String urlEvaluateinfo = "https://app.charging.example:9001/phone/appapi/charge/userEvaluate.p";
    @Bind(R.id.library_normal_ratingbar)
    MaterialRatingBar libraryNormalRatingbar;
    private ImageView ivIcon1;
    private ImageView ivIcon2;
    private TextView tvContent1;
    private TextView tvContent2;
    private TextView tvTime1;
    private TextView tvTime2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_detail);
        // Binding and findViewOnEvents must both run before the request below, because its
        // callback writes into every one of these view fields.
        ButterKnife.bind(this);
        findViewOnEvents();
        setTitle("评价详情");
        JSONObject js = new JSONObject();
        // The intent extra "chargeid" is sent under the key "chargeuuid".
        js.put("chargeuuid", getIntent().getStringExtra("chargeid"));
        // Appending "" turns the JSON object into its string form, which is the request body.
        HttpGetInfomation.sendVolleyJson(getApplicationContext(), js + "", urlEvaluateinfo, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onError() {

            }

            @Override
            public void onSuccess(JSONObject js) throws Exception {
                // Any result other than "success" leaves every view untouched.
                if (js.getString("result") != null && js.getString("result").equals("success")) {
                    libraryNormalRatingbar.setVisibility(View.VISIBLE);
                    // The star count and the rating both come from satisfaction, so "4" shows four
                    // stars, all filled. The value must be integer text for parseInt.
                    libraryNormalRatingbar.setNumStars(Integer.parseInt(js.getString("satisfaction")));
                    libraryNormalRatingbar.setRating(Float.parseFloat(js.getString("satisfaction")));
                    // A review counts as present only when it is non-empty and is not the literal
                    // text "null".
                    if (!StringUtils.isEmpty(js.getString("userreview")) && !js.getString("userreview").equals("null")) {
                        findViewById(R.id.lin_activity_eveluate_detail_user).setVisibility(View.VISIBLE);
                        User mUser = new User(getApplicationContext());
                        // The stored head picture path is appended to the server base address to
                        // form the image URL.
                        HttpGetInfomation.getVolleyImage(getApplicationContext(), null, "https://app.charging.example:9001" + mUser.getCurrentUser().getHeadpic(), new HttpGetInfomation.VolleyJsonImageCallback() {
                            @Override
                            public void onSuccess(Bitmap result) {
                                ivIcon1.setImageBitmap(result);
                            }
                        });
                        tvTime1.setText(js.getString("usertime"));
                        // The review arrives URL-encoded and is decoded as UTF-8, so "good+job" is
                        // shown as "good job".
                        tvContent1.setText(URLDecoder.decode(js.getString("userreview"), "UTF-8"));
                    } else {
                        findViewById(R.id.lin_activity_eveluate_detail_user).setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(js.getString("systemContent")) && !js.getString("systemContent").equals("null")) {
                        findViewById(R.id.lin_activity_eveluate_detail_system).setVisibility(View.VISIBLE);
                        // The system block always shows the app launcher icon rather than a
                        // fetched picture.
                        ivIcon2.setImageDrawable(ContextCompat.getDrawable(EvaluateDetailActivity.this, R.drawable.ic_launcher));
                        tvTime2.setText(js.getString("systemtime"));
                        // Unlike the user review, the system content is shown as received, without
                        // URL decoding.
                        tvContent2.setText(js.getString("systemContent"));
                    } else {
                        findViewById(R.id.lin_activity_eveluate_detail_system).setVisibility(View.GONE);
                    }
                }
            }
        });
    }


    /**
     * Looks up the views that ButterKnife does not bind.
     */
    private void findViewOnEvents() {
        ivIcon1 = (ImageView) findViewById(R.id.iv_activity_evaluate_detail_icon1);
        ivIcon2 = (ImageView) findViewById(R.id.iv_activity_evaluate_detail_icon2);
        tvContent1 = (TextView) findViewById(R.id.tv_activity_evaluate_detail_content1);
        tvContent2 = (TextView) findViewById(R.id.tv_activity_evaluate_detail_content2);
        tvTime1 = (TextView) findViewById(R.id.tv_activity_evaluate_detail_time1);
        tvTime2 = (TextView) findViewById(R.id.tv_activity_evaluate_detail_time2);
    }
}
