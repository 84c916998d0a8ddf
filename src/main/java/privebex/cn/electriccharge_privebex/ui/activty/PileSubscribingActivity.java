/*
 * Shows the user's current charging-pile reservation with a live countdown. When the network is
 * available, onCreate builds the views and a background looper thread. onResume then calls
 * getOrder, and a successful reply is parsed into a SubscribeDetail and posted to the main-thread
 * handler as message 0x68. That message fills the views and starts mRunnable on the background
 * thread. mRunnable posts a 0x69 message with four digits each second, and an OVER_ORDER message
 * when it reaches zero. Missing data or a failure code sends 0x66, which hides the details and
 * shows the empty view. The volatile isture and generation fields let the main thread stop a
 * running countdown.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.bean.SubscribeDetail;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.control.WorkAvailable;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.ACache;
import privebex.cn.electriccharge_privebex.util.EmptyUtils.EmptyView;
import privebex.cn.electriccharge_privebex.util.HttpGetInfomation;
import privebex.cn.electriccharge_privebex.view.CustumDialog;
import privebex.cn.electriccharge_privebex.view.NavigationView;
import privebex.cn.electriccharge_privebex.view.mDialogProcess;

public class PileSubscribingActivity extends BaseActivity {
    @Bind(R.id.tv_activity_pile_subscribing_h1)
    TextView tvActivityPileSubscribingH1;
    @Bind(R.id.tv_activity_pile_subscribing_h2)
    TextView tvActivityPileSubscribingH2;
    @Bind(R.id.tv_activity_pile_subscribing_m1)
    TextView tvActivityPileSubscribingM1;
    @Bind(R.id.tv_activity_pile_subscribing_m2)
    TextView tvActivityPileSubscribingM2;
    @Bind(R.id.tv_activity_pile_subscribing_name)
    TextView tvActivityPileSubscribingName;
    @Bind(R.id.rl_pile_subscribing_detail)
    RelativeLayout rlDetail;
    /**
     * Not bound from the layout. onCreate creates it over rlDetail, so it exists only on the
     * network-available path.
     */
    EmptyView emptyView;
    @Bind(R.id.tv_activity_pile_subscribing_adress)
    TextView tvActivityPileSubscribingAdress;
    @Bind(R.id.tv_activity_pile_subscribing_distance)
    TextView tvActivityPileSubscribingDistance;
    @Bind(R.id.tv_activity_pile_subscribing_subscribetime)
    TextView tvActivityPileSubscribingSubscribeTime;
    @Bind(R.id.tv_activity_pile_subscribing_electricpay)
    TextView tvActivityPileSubscribingElectricPay;
    @Bind(R.id.tv_activity_pile_subscribing_park_pay)
    TextView tvActivityPileSubscribingParkPay;

    private static final int OVER_ORDER=0x65;

    private SubscribeDetail subscribe;
    /**
     * Read by the countdown loop on each pass. onDestroy sets it false so the loop exits within
     * one sleep.
     */
    private volatile boolean isture = true;
    /**
     * Each countdown copies this value when it starts and stops once it changes. Incrementing it
     * retires the running countdown without interrupting its thread.
     */
    private volatile int generation;
    /**
     * Posts to the background looper created in onCreate. It stays null when onCreate took the
     * no-network branch.
     */
    private Handler mHandler;
    private HandlerThread mHandlerThread;
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            final int gen = generation;
            // The remaining time is parsed as whole seconds, so a non-numeric value throws here on
            // the background thread. For example, "125" makes the first tick display 02:05.
            int count = Integer.parseInt(subscribe.getData().getRemainingTime());
            while (isture&&gen==generation&&count!=0) {
                handler.sendMessage(getMessage(count));
                try {
                    // If interrupted, the catch skips the decrement and the end check, so that
                    // second is retried on the next pass.
                    Thread.sleep(1000);
                    count--;
                    // The end message is sent when count drops to 0, after the loop's last tick,
                    // unless a newer countdown has replaced this one.
                    if (count==0&&gen==generation){
                        Message msg=new Message();
                        msg.what=OVER_ORDER;
                        handler.sendMessage(msg);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Created while the activity is constructed on the main thread, so every message handled here
     * can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case OVER_ORDER:
                    Animation hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.slide_out_bottom);
                    // The slide-out animation is applied only if the details were visible, so an
                    // already hidden layout is not animated again.
                    if (rlDetail.getVisibility() == View.VISIBLE) {
                        rlDetail.setAnimation(hideAnimation);
                        rlDetail.setVisibility(View.INVISIBLE);
                    }
                    emptyView.showEmptyView();
                    break;
                // Unlike OVER_ORDER, this case also dismisses the progress dialog. It sets
                // INVISIBLE whatever the current visibility, because the call sits outside the if.
                case 0x66:
                    process.dissmissProgressDialog();
                    hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_out_bottom);
                    if (rlDetail.getVisibility() == View.VISIBLE) {
                        rlDetail.setAnimation(hideAnimation);
                    }

                    rlDetail.setVisibility(View.INVISIBLE);
                    emptyView.showEmptyView();
                    break;
                case 0x68:
                    isture = false;
                    isture = true;
                    // Bumping generation makes any running countdown exit within a second.
                    // removeCallbacks drops a posting that has not started yet. The background
                    // looper runs posts one at a time, so the new countdown begins only after the
                    // old loop has returned.
                    generation++;
                    mHandler.removeCallbacks(mRunnable);
                    emptyView.removeEmptyView();
                    subscribe = (SubscribeDetail) msg.obj;
                    if (subscribe!=null){
                        tvActivityPileSubscribingSubscribeTime.setText(subscribe.getData().getSubscribeTime());
                        tvActivityPileSubscribingElectricPay.setText(subscribe.getData().getChargePrice() + "元/度");
                        // The countdown is posted before the remaining views are filled. Its first
                        // message still queues behind this handler call, so the texts are set
                        // before any digits change.
                        mHandler.post(mRunnable);
                        tvActivityPileSubscribingName.setText(subscribe.getData().getName());
                        tvActivityPileSubscribingAdress.setText(subscribe.getData().getGroupAddress());
                        tvActivityPileSubscribingParkPay.setText(subscribe.getData().getParkPrice());
                        tvActivityPileSubscribingDistance.setText(subscribe.getData().getCalDistance() + "km");
                        process.dissmissProgressDialog();
                        if (rlDetail.getVisibility() != View.VISIBLE) {
                            Animation showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_from_bottom);
                            rlDetail.setAnimation(showAnimation);
                            rlDetail.setVisibility(View.VISIBLE);
                        }
                        emptyView.removeEmptyView();
                    }

                    break;
                // Each of the four texts gets one digit from the Bundle that getMessage built.
                case 0x69:
                    Bundle bundle = msg.getData();
                    tvActivityPileSubscribingH1.setText(bundle.getString("m1"));
                    tvActivityPileSubscribingH2.setText(bundle.getString("m2"));
                    tvActivityPileSubscribingM1.setText(bundle.getString("s1"));
                    tvActivityPileSubscribingM2.setText(bundle.getString("s2"));
                    break;
                default:
                    break;
            }
        }
    };

    public static final String ulrGetMyOrder = "https://app.pile-service.example:9001/phone/cloud/subscribe/getDetail.p";

    /**
     * Shared by onCreate, the request callbacks, the 0x66 and 0x68 cases and the cancel flow. Each
     * path that shows the dialog relies on one of the others to dismiss it.
     */
    private mDialogProcess process = new mDialogProcess();

    /**
     * 将剩余是时间转化成一个message
     * @param count
     * @return 返回包含时间的message
     */
    private Message getMessage(int count) {
        // Splits the seconds into zero-padded minute and second digit pairs. For example, 125
        // gives m "2" and s "5", which become 0,2 and 0,5. 754 gives "12" and "34", which become
        // 1,2 and 3,4.
        Message message = new Message();
        String m = String.valueOf(count / 60);
        String s = String.valueOf(count % 60);
        String m1;
        String m2;
        if (m.length() == 1) {
            m1 = "0";
            m2 = m;
        } else {
            m1 = String.valueOf(m.charAt(0));
            m2 = String.valueOf(m.charAt(1));
        }
        String s1;
        String s2;
        if (s.length() == 1) {
            s1 = "0";
            s2 = s;
        } else {
            s1 = String.valueOf(s.charAt(0));
            s2 = String.valueOf(s.charAt(1));
        }
        Bundle bundle = new Bundle();
        bundle.putString("m1", m1);
        bundle.putString("m2", m2);
        bundle.putString("s1", s1);
        bundle.putString("s2", s2);
        message.setData(bundle);
        message.what = 0x69;
        return message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (WorkAvailable.isNetworkAvailable(this)) {
            setContentView(R.layout.activity_pile_subscribing);
            ButterKnife.bind(this);
            emptyView = new EmptyView(this, rlDetail);
            emptyView.setTitle("您当前没有预约订单！");
            process.showProgressDialog(this, "正在查询...");
            rlDetail.setVisibility(View.INVISIBLE);
            setTitle("预约中");
            // A separate looper thread hosts the countdown, so its sleeps never block the main
            // thread. It is started before getLooper, which waits for the looper to exist.
            mHandlerThread = new HandlerThread("", 5);
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper());
        } else {
            // In this branch nothing is bound and mHandlerThread stays null, so onResume sends no
            // request.
            setContentView(R.layout.activity_my_order_empty);
        }
    }

    /**
     * 根据url查询订单信息
     * @param ulrGetMyOrder
     */
    private void getOrder(String ulrGetMyOrder) {
        // The request carries the current user's id plus the longitude and latitude cached under
        // "long" and "lat". The JSON is sent as a string.
        User user=new User(this);
        user=user.getCurrentUser();
        JSONObject params=new JSONObject();
        params.put("userId",user.getUUID());
        params.put("calLongtitude",ACache.get(this).getAsString("long"));
        params.put("calLatitude",ACache.get(this).getAsString("lat"));

        HttpGetInfomation.sendVolleyJson(getApplicationContext(), params+"", ulrGetMyOrder, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws Exception {
                if (jsonObject.getString("resultCode").equals(StatusCode.SUCCESS_CODE)) {
                    Gson gson = new Gson();
                    // The whole response is mapped by Gson. initData then decides between the
                    // detail and empty paths based on whether the data part is present.
                    SubscribeDetail subscribeBean = gson.fromJson(jsonObject.toString(), SubscribeDetail.class);
                    initData(subscribeBean);
                } else {
                    Message message = new Message();
                    message.what = 0x66;
                    handler.sendMessage(message);
                    process.dissmissProgressDialog();
                }
            }

            @Override
            public void onError() {
                // A request error only dismisses the dialog, so the views keep whatever they last
                // showed.
                process.dissmissProgressDialog();
            }
        });
    }

    /**
     * Does not touch views itself. It hands the result to the main-thread handler, because the
     * callback thread is not guaranteed to be the main one.
     */
    private void initData(SubscribeDetail subscribeBean) {
        if (subscribeBean.getData() != null) {
            Message msg = new Message();
            msg.what = 0x68;
            msg.obj = subscribeBean;
            handler.sendMessage(msg);
        } else {
            Message message = new Message();
            message.what = 0x66;
            handler.sendMessage(message);
        }
    }

    public static final String ulrCancleMyOrder = "https://app.pile-service.example:9001/phone/appapi/subscribe/cancel.p";

    /**
     * 取消预约，根据url查询
     */
    public void cancleOrder() {
        JSONObject params = new JSONObject();
        params.put("userid", new User(this).getCurrentUser().getUUID());
        HttpGetInfomation.sendVolleyJson(getApplicationContext(), params.toJSONString(), ulrCancleMyOrder, new HttpGetInfomation.VolleyJsonCallback() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws Exception {
                // Only a "result" equal to "success" counts as cancelled. Any other reply shows
                // the server's error_remark and dismisses the dialog.
                if (jsonObject.getString("result") != null && jsonObject.getString("result").equals("success")) {
                    Toast.makeText(getApplicationContext(), "取消预约成功", Toast.LENGTH_SHORT).show();
                    // Refetching after a successful cancel lets the server's reply drive the
                    // screen, normally into the 0x66 empty state.
                    getOrder(ulrGetMyOrder);
                } else {
                    Toast.makeText(getApplicationContext(), jsonObject.getString("error_remark"), Toast.LENGTH_SHORT).show();
                    process.dissmissProgressDialog();
                }
            }

            @Override
            public void onError() {
                process.dissmissProgressDialog();
            }
        });
    }

    @OnClick({R.id.iv_activity_pile_subscribing_nativation, R.id.btn_activity_pile_subscribing_charge, R.id.btn_activity_pile_subscribing_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            // The positive button only closes the dialog. The negative one shows a non-cancelable
            // progress dialog and runs cancleOrder, which dismisses it on every outcome.
            case R.id.btn_activity_pile_subscribing_cancle:
                CustumDialog.Builder builder = new CustumDialog.Builder(this);
                builder.setMessage("是否确定取消预约？");
                builder.setTitle("提示");
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        process.showProgressDialog(getApplicationContext(), "正在取消，请等待..");
                        process.setCancelable(false);
                        cancleOrder();
                    }
                });
                builder.create().show();
                break;
            case R.id.iv_activity_pile_subscribing_nativation:
                // Uses the SubscribeDetail from the most recent 0x68 message, so this button
                // depends on a successful load having happened.
                NavigationView navigationView=new NavigationView(subscribe.getData(),this);
                navigationView.createView();
                break;
            case R.id.btn_activity_pile_subscribing_charge:
                Intent intent = new Intent(getApplicationContext(), ChargeActivity.class);
                // ChargeActivity receives the reservation's stake id under the key "ID".
                intent.putExtra("ID", subscribe.getData().getStakeId());
                startActivity(intent);
                break;
        }
    }

    /**
     * Each return to the foreground queries the order again when the detail layout is shown, so
     * coming back from ChargeActivity shows the current server state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isture = false;
        isture = true;
        if (mHandlerThread != null) {
            getOrder(ulrGetMyOrder);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the loop, quitting the background looper and then clearing queued main-thread
        // messages keeps any pending tick or result from reaching the views once they are gone.
        isture = false;
        generation++;
        if (mHandlerThread != null) {
            mHandlerThread.quit();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
