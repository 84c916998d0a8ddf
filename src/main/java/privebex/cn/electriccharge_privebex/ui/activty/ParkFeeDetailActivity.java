/*
 * Shows one parking-fee order: the parking id comes in as the intent extra parkUuid and is posted
 * as parkuuid to the order-detail endpoint, and the JSON reply is parsed by Gson into a
 * ParkDetailBean whose data fills the text views and the rating button. The request runs on every
 * onResume, so coming back to the screen reloads it, and it relies on initData having stored
 * parkUuid before then. A loading dialog covers each request and is closed on both error and
 * success. Tapping the station row opens the station detail screen, but only after data has
 * loaded.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ParkDetailBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;

public class ParkFeeDetailActivity extends ToobarBaseActivity {
    TextView tvActivityParkFeeDetailFee;
    TextView tvActivityParkFeeDetailStakeName;
    TextView tvActivityParkFeeDetailGunName;
    TextView tvActivityParkFeeDetailStartTime;
    TextView tvActivityParkFeeDetailEndTime;
    TextView tvActivityParkFeeDetailDuration;
    TextView tvActivityParkFeeDetailUnitPrice;
    TextView tvActivityParkFeeDetailTotalFee;
    TextView tvActivityParkFeeDetailBalance;
    TextView tvActivityParkFeeDetailPayFee;
    Button btnActivityParkFeeDetailEvaluate;
    //前面免费时长
    TextView tvActivityParkFreeDuration;
    //获取接口
    public static String urlPath = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/parkOrderDetail.p";
    /**
     * Filled from the intent in initData and reused for each reload in onResume.
     */
    String parkUuid;
    /**
     * Null until the first successful response; onViewClicked checks it, and a later reload
     * replaces it.
     */
    ParkDetailBean parkDetailBean;

    /**
     * Starts true; each response sets it from the satisfaction flag.
     */
    Boolean isEvaluate = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate so the layout views exist when the generated binder looks
        // them up.
        ButterKnife.bind(this);
    }

    private void getData(String parkUuid) {
        // One dialog per request; both callbacks below dismiss it, so an error does not leave it
        // showing.
        showLoadingProgressDialog("获取中...");
        //请求参数
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("parkuuid", parkUuid);
        HttpGetInfomation.sendVolleyJson(this, jsonObject.toString(), urlPath, new HttpGetInfomation.VolleyJsonCallback() {
            /**获取数据失败**/
            @Override
            public void onError() {
                dissLoadingProgressDialog();
            }

            /**获取数据成功**/
            @Override
            public void onSuccess(JSONObject jsonObject) throws Exception {
                dissLoadingProgressDialog();
                parkDetailBean = new Gson().fromJson(jsonObject.toString(), ParkDetailBean.class);
                // This text is replaced later in the same callback by the historic balance, so
                // only that value is shown.
                tvActivityParkFeeDetailBalance.setText(parkDetailBean.getData().getParkFee() + "元");
                //站点名称
                tvActivityParkFeeDetailStakeName.setText(parkDetailBean.getData().getGroupName());
                //充电枪
                tvActivityParkFeeDetailGunName.setText(parkDetailBean.getData().getGunName() + "号枪");
                //开始时间
                tvActivityParkFeeDetailStartTime.setText(parkDetailBean.getData().getStartTimeStr());
                //结束时间
                tvActivityParkFeeDetailEndTime.setText(parkDetailBean.getData().getEndTimeStr());
                //计费时长
                tvActivityParkFeeDetailDuration.setText(parkDetailBean.getData().getParkTime());
                //停车免费时长
                tvActivityParkFreeDuration.setText(parkDetailBean.getData().getParkFreeStr());
                //停车单价
                tvActivityParkFeeDetailUnitPrice.setText(parkDetailBean.getData().getParkPrice());
                //余额
                tvActivityParkFeeDetailBalance.setText("￥" + parkDetailBean.getData().getHisBalance());
                //停车费总计
                tvActivityParkFeeDetailTotalFee.setText("￥" + parkDetailBean.getData().getParkFee());
                //停车费实付
                tvActivityParkFeeDetailPayFee.setText("￥" + parkDetailBean.getData().getParkFee());
                // The headline amount shows the raw fee with no currency prefix, unlike the total
                // and paid fields.
                tvActivityParkFeeDetailFee.setText(parkDetailBean.getData().getParkFee());
                //是否已经评价
                if ("1".equals(parkDetailBean.getData().getSatisfaction())) {
                    isEvaluate = false;
                    btnActivityParkFeeDetailEvaluate.setText("已评价");
                } else {
                    isEvaluate = true;
                    btnActivityParkFeeDetailEvaluate.setText("待评价");

                }


            }
        });

    }

    /**
     * 点击查看站点详情
     */
    public void onViewClicked() {
        // 数据尚未加载完成时不跳转
        if (parkDetailBean == null) {
            return;
        }
        Intent intent = new Intent(ParkFeeDetailActivity.this, StakeGroupDetalActivity.class);
        // The station's group id is passed under the key groupUuid, which StakeGroupDetalActivity
        // reads.
        intent.putExtra("groupUuid",parkDetailBean.getData().getGroupId());
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so fee and rating state reflect changes made
        // elsewhere, such as after rating the order.
        getData(parkUuid);
    }

    @Override
    public int bindLayout() {
        // Returns the layout resource for this screen through the base class's bindLayout hook.
        return R.layout.activity_park_fee_detail;
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText(getString(R.string.park_fee_detail));
        // Null when the caller sets no parkUuid extra; getData then sends that null as the
        // parkuuid value.
        parkUuid = getIntent().getStringExtra("parkUuid");
    }
}
