/*
 * Shows a two-list car picker: the left list holds brands fetched from the server, and the right
 * list holds the types of the brand at selectIndex. Both adapters share the carBeanMenus list and
 * an index, so a tap on the left updates both before the right list is attached again. A tap on
 * the right builds a car name, broadcasts it over EventBus and then posts the chosen type id to
 * the server, closing the screen on success. Each request shows a loading dialog that both its
 * error path and its response path dismiss.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.CarHomeAdapter;
import privebex.cn.electriccharge_privebex.adapter.CarMenuAdapter;
import privebex.cn.electriccharge_privebex.bean.Basebean;
import privebex.cn.electriccharge_privebex.bean.CarBean;
import privebex.cn.electriccharge_privebex.bean.MsgMoneyEvent;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Base.BaseActivity;
import privebex.cn.electriccharge_privebex.util.MyBaseStringCallback;
import privebex.cn.electriccharge_privebex.util.MyOkHttputls;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;
import privebex.cn.electriccharge_privebex.util.ToastUtils;

public class SelectMyCarActivity extends BaseActivity {
    private CarHomeAdapter carHomeAdapter;
    private CarMenuAdapter carMenuAdapter;
    /**
     * Position in carBeanMenus of the brand whose types the right list shows; the right-list click
     * handler indexes carBeanMenus with it.
     */
    private int selectIndex = 0;
    @Bind(R.id.lv_menu)
    ListView lvMenu;
    @Bind(R.id.lv_home)
    ListView lvHome;
    /**
     * One list handed to both adapters; the brand request fills it in place rather than replacing
     * it.
     */
    private final List<CarBean.DataBean> carBeanMenus = new ArrayList<>();
    /**
     * Set once in onCreate from the current user and sent as userId when a type is chosen.
     */
    private String useid = "";
    private String carName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_my_car);
        ButterKnife.bind(this);
        setTitle("选择车型");
        useid = new User(getApplicationContext()).getCurrentUser().getUUID();
        // Both adapters are built over the still empty list and are attached to the ListViews only
        // after the brand list arrives.
        carMenuAdapter = new CarMenuAdapter(carBeanMenus, this, selectIndex);
        carHomeAdapter = new CarHomeAdapter(carBeanMenus, this, selectIndex);
        intDataInternet();
        initView();
    }

    /**
     * 请求网络获取车型列表
     */
    private void intDataInternet() {
        showLoadingProgressDialog("请求中");
        // The token comes from shared preferences and falls back to an empty string when none is
        // stored.
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .url("https://app.charging.example:9001/phone/sysapi/user/carBrandList.p")
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();

                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        // The raw response passes through MyOkHttputls.getInfo before Gson maps it
                        // onto CarBean.
                        String info = MyOkHttputls.getInfo(response);
                        CarBean list = gson.fromJson(info, CarBean.class);
                        if (StatusCode.SUCCESS_CODE.equals(list.getResultCode())) {
                            if (list.getData() != null) {
                                // addAll appends, so the list holds one copy of each brand only
                                // while this request runs once per activity.
                                carBeanMenus.addAll(list.getData());
                                lvMenu.setAdapter(carMenuAdapter);
                                lvHome.setAdapter(carHomeAdapter);
                                // The default name is the first brand plus its first type. It is
                                // set only when a first brand with at least one type exists.
                                if (!carBeanMenus.isEmpty() && carBeanMenus.get(0).getCarTypeList() != null
                                        && !carBeanMenus.get(0).getCarTypeList().isEmpty()) {
                                    carName = carBeanMenus.get(0).getName()
                                            + carBeanMenus.get(0).getCarTypeList().get(0).getName();
                                }
                            }
                        } else {
                            ToastUtils.show(getApplicationContext(), list.getMsg());
                        }
                        dissLoadingProgressDialog();
                    }
                });

    }


    private void initView() {
        lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectIndex must change here so that a later right-list tap reads the types of
                // this brand.
                selectIndex = position;
                carMenuAdapter.setIndex(position);
                carMenuAdapter.notifyDataSetChanged();
                lvMenu.smoothScrollToPositionFromTop(position, 0);
                carHomeAdapter.setIndex(position);
                // Setting the adapter again makes the right list rebuild its rows for the new
                // index, starting from the top.
                lvHome.setAdapter(carHomeAdapter);
            }
        });

        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The name is the brand name followed directly by the type name, with no
                // separator: brand "A" with type "X" gives "AX".
                carName = carBeanMenus.get(selectIndex).getName()
                        + carBeanMenus.get(selectIndex).getCarTypeList().get(position).getName();
                // The event is posted before the server update, so subscribers receive the name
                // whether or not the update later succeeds.
                EventBus.getDefault().post(new MsgMoneyEvent("4", carName));

                updateUserCarType(carBeanMenus.get(selectIndex).getCarTypeList().get(position).getId());
            }
        });
    }


    //  提交用户选择的车型
    private void updateUserCarType(String carTypeId) {
        showLoadingProgressDialog("提交中");
        // The parameters go through MyOkHttputls.getEncodeMap before they are sent.
        Map<String, String> map = new HashMap<>();
        map.put("userId", useid);
        map.put("carTypeId", carTypeId);
        OkHttpUtils.post()
                .addHeader("token", (String) SharedPreferencesUtils.getParam(myApplication.getApplication(), StatusCode.token, ""))
                .url("https://app.charging.example:9001/phone/sysapi/user/updateUserCarType.p")
                .params(MyOkHttputls.getEncodeMap(map))
                .tag(this)
                .build()
                .execute(new MyBaseStringCallback(this) {
                    @Override
                    public void doErrorThings() {
                        dissLoadingProgressDialog();
                    }

                    @Override
                    public void onMyResponse(String response) {
                        Gson gson = new Gson();
                        String info = MyOkHttputls.getInfo(response);
                        Basebean list = gson.fromJson(info, Basebean.class);
                        if (StatusCode.SUCCESS_CODE.equals(list.getResultCode())) {
                            ToastUtils.show(getApplicationContext(), "车型选择成功");
                            // On success the screen closes. On a server error it stays open and
                            // toasts the message, so another type can be picked.
                            finish();
                        } else {
                            ToastUtils.show(getApplicationContext(), list.getMsg());
                        }
                        dissLoadingProgressDialog();
                    }
                });

    }

}
