/*
 * Shows one parking-fee order that is not yet paired or finished, with a running elapsed-time
 * counter. initData reads the order uuid from the intent, and every onResume posts it to the
 * detail endpoint. A successful reply is parsed into parkDetailBean, fills the text views, shows
 * or hides the evaluate controls by parkType, and starts a handler that re-posts itself each
 * second and rewrites the fee view with the time since startTime. The evaluate button posts the
 * same uuid to the order-check endpoint and on success replaces this screen with
 * ParkFeeDetailActivity. onDestroy drops pending handler messages.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.ParkDetailBean;
import privebex.cn.electriccharge_privebex.constant.NetworkPort;
import privebex.cn.electriccharge_privebex.constant.NetworkPortUrl;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.util.ActivityCollectorUtlis;
import privebex.cn.electriccharge_privebex.util.MyNewStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.StringUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

/**
 * 未配对，未结束的停车费详情的界面
 */

public class ParkFeeNoPairDetailActivity extends ToobarBaseActivity {

    /**
     * Static, so the address is joined to NetworkPort's ip once, when the class is first loaded.
     */
    public static String urlPath = NetworkPort.INSTANCE.getIp() + "/phone/appapi/charge/parkOrderDetail.p";
    /**
     * Null until getData gets a successful reply; the tick handler only starts after it has been
     * set.
     */
    public ParkDetailBean parkDetailBean;
    /**
     * Empty until initData replaces it with the intent extra, which may be null if the extra is
     * absent.
     */
    String parkUuid = "";
    TextView tvActivityParkFeeDetailFee;
    TextView tvActivityParkFeeDetailStakeName;
    TextView tvActivityParkFeeDetailGunName;
    RelativeLayout rlAcitivtyParkFeeDetail;
    TextView tvActivityParkFeeDetailStartTime;
    TextView tvActivityParkFeeDetailFree;
    TextView tvActivityParkFeeDetailUnitPrice;
    Button btnActivityParkFeeDetailEvaluate;
    TextView tvContent;




    private Handler mhandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            //每隔一秒发送一次消息
            mhandler.sendEmptyMessageDelayed(0, 1000);

            // Guards against a parsed reply whose data part is missing, so a tick does nothing
            // instead of reading from it.
            if(parkDetailBean.getData()!=null){
                if (!StringUtils.isEmpty(parkDetailBean.getData().getStartTime() + "")) {

                    // Elapsed wall-clock milliseconds since the server's start time.
                    long time = System.currentTimeMillis() - parkDetailBean.getData().getStartTime();//毫秒
                    // Despite the name, this holds whole seconds: 3,725,000 ms becomes 3725.
                    int milliseconds = (int) (time / 1000);

                    // With 3725 seconds the fee view shows 01:02:05.
                    tvActivityParkFeeDetailFee.setText(caculateTime(milliseconds));

                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the ViewBinder; every later method that touches a view
        // relies on this having run.
        ButterKnife.bind(this);
    }

    /*
  * 从服务器获取数据
  * */
    private void getData(String parkUuid) {
        // Each of the four callbacks below dismisses this dialog, so it closes on error, empty and
        // success alike.
        showLoadingProgressDialog("获取中...");

        Map<String, String> map = new HashMap<>();
        map.put("parkuuid", parkUuid);
        // The login token from shared preferences (empty string if none is stored) goes in a
        // header, and the params are passed through getEncodeMap before sending.
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")).params(MyOkHttputls.getEncodeMap(map)).url(urlPath).tag(ParkFeeNoPairDetailActivity.this).build().execute(new MyNewStringCallback(ParkFeeNoPairDetailActivity.this) {
            @Override
            public void doErrorCodeThings(String strCode) {
                dissLoadingProgressDialog();

            }

            @Override
            public void doNoneThings() {
                dissLoadingProgressDialog();

            }

            @Override
            public void doErrorThings() {
                dissLoadingProgressDialog();

            }

            @Override
            public void onMyResponse(String response) {
                dissLoadingProgressDialog();

                parkDetailBean = new Gson().fromJson(response, ParkDetailBean.class);
                tvActivityParkFeeDetailStakeName.setText(parkDetailBean.getData().getGroupName());
                // The gun name is shown with a 号枪 suffix appended.
                tvActivityParkFeeDetailGunName.setText(parkDetailBean.getData().getGunName() + "号枪");
                tvActivityParkFeeDetailStartTime.setText(parkDetailBean.getData().getStartTimeStr());
                tvActivityParkFeeDetailUnitPrice.setText(parkDetailBean.getData().getParkPrice());
                tvActivityParkFeeDetailFree.setText(parkDetailBean.getData().getParkFreeStr());
                // The server's park time shows first; about a second later the first tick
                // overwrites it with the local counter.
                tvActivityParkFeeDetailFee.setText(parkDetailBean.getData().getParkTime());
                // Only parkType "1" shows the note and the evaluate button; any other value,
                // including null, hides both.
                if ("1".equals(parkDetailBean.getData().getParkType())) {
                    tvContent.setVisibility(View.VISIBLE);
                    btnActivityParkFeeDetailEvaluate.setVisibility(View.VISIBLE);
                } else {
                    tvContent.setVisibility(View.GONE);
                    btnActivityParkFeeDetailEvaluate.setVisibility(View.GONE);

                }
                // Starts the once-a-second ticks; from here each tick schedules the next one.
                mhandler.sendEmptyMessageDelayed(0, 1000);

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the order on every return to the screen, not only the first time.
        getData(parkUuid);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, so the tick chain stops and no longer writes
        // to views after destroy.
        mhandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initData() {
        getToolbarTitle().setVisibility(View.VISIBLE);
        getToolbarTitle().setText(getString(R.string.park_fee_detail));
        parkUuid = getIntent().getStringExtra("parkUuid");

    }


    /**
     * Called by the ViewBinder's listeners for the two clickable views.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_activity_park_fee_detail_evaluate:
                makeSureDone();
                break;
            case R.id.rl_acitivty_park_fee_detail:
                Intent intent=new Intent(this,StakeGroupDetalActivity.class);
                // The station screen is opened with the order's groupId under the key groupUuid.
                intent.putExtra("groupUuid",parkDetailBean.getData().getGroupId());
                startActivity(intent);
                break;
        }
    }

    /*
   * 停车费详情点击完成按钮从服务器获取数据确认支付完成
   * */
    private void makeSureDone() {
        // Posts the same parkuuid as getData, to the order-check endpoint.
        showLoadingProgressDialog("请求中...");

        Map<String, String> map = new HashMap<>();
        map.put("parkuuid", parkUuid);
        OkHttpUtils.post().addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, "")).params(MyOkHttputls.getEncodeMap(map)).url(NetworkPortUrl.INSTANCE.getUrlcheckParkingOrder()).tag(ParkFeeNoPairDetailActivity.this).build().execute(new MyNewStringCallback(ParkFeeNoPairDetailActivity.this) {
            @Override
            public void doErrorCodeThings(String strCode) {
                dissLoadingProgressDialog();
                // A server error code is shown to the user as a toast.
                ToastUtils.showPostEvaluatToast(ParkFeeNoPairDetailActivity.this,strCode);

            }

            @Override
            public void doNoneThings() {
                dissLoadingProgressDialog();

            }

            @Override
            public void doErrorThings() {
                dissLoadingProgressDialog();

            }

            @Override
            public void onMyResponse(String response) {
                dissLoadingProgressDialog();

                // Closes the gun list and order list screens by simple class name so they are not
                // left on the stack behind the new detail screen.
                ActivityCollectorUtlis.removeActivityByName(ChargingPileGunListActivity.class.getSimpleName());
                ActivityCollectorUtlis.removeActivityByName(MyOrderActivity.class.getSimpleName());
                Intent intent=new Intent(ParkFeeNoPairDetailActivity.this, ParkFeeDetailActivity.class);
                intent.putExtra("parkUuid",parkUuid);
                startActivity(intent);
                // Finishing keeps back navigation from returning to this unpaired view.
                finish();
            }
        });
    }

    /*
     * 把秒数转换成00:00:00的格式显示在界面上
     * */
    private String caculateTime(int time) {
        // Example: 3725 gives hours 1, leftMiutes 125, minutes 2, seconds 5, so "01:02:05".
        // Integer division truncates toward zero, so a negative input of -5 gives seconds -5, the
        // branch below, and "00:00:0". Hours over 99 print with more digits, since %02d only sets
        // a minimum width.
        long hours = time / (60 * 60); //小时数
        String hourStr = String.format("%02d", hours);
        long leftMiutes = time - hours * 60 * 60;//除去小时剩下的秒数
        long minutes = leftMiutes / 60;//分钟数
        String minutesStr = String.format("%02d", minutes);

        long seconds = leftMiutes - minutes * 60;//剩下的秒数
        String secondsStr = String.format("%02d", seconds);
        StringBuffer sb = new StringBuffer();
        if (secondsStr.contains("-")) {
            sb.append(hourStr + ":");
            sb.append(minutesStr + ":");
            sb.append("0");
        } else {
            sb.append(hourStr + ":");
            sb.append(minutesStr + ":");
            sb.append(secondsStr);

        }
        return sb.toString();
    }

    @Override
    public int bindLayout() {
        // Layout that the ViewBinder's ids come from.
        return R.layout.activity_park_fee_no_pair_detail;
    }
}
