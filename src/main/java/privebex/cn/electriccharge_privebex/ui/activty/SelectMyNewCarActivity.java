/*
 * Lets the user pick a car model in two steps and returns it to the caller. initData builds the
 * views and presenter, then asks SelectMyCarPresenter for car data. The data comes back through
 * showCarData, which sorts brand names by pinyin into the left list and keeps the brand data in
 * carBeanMenus. A letter side bar jumps the left list to the first brand under that letter.
 * Tapping a brand opens a right panel of its models, and tapping a model posts the user's new car
 * type through the presenter and finishes with result code 1.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.adapter.CarHomeAdapter;
import privebex.cn.electriccharge_privebex.bean.CarListBean;
import privebex.cn.electriccharge_privebex.db.information.Brand;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.control.SelectMyCarContract;
import privebex.cn.electriccharge_privebex.ui.presenter.SelectMyCarPresenter;
import privebex.cn.electriccharge_privebex.util.ToastUtils;
import privebex.cn.electriccharge_privebex.util.UseUtils;
import privebex.cn.electriccharge_privebex.util.sortlist.CitySortUtils;
import privebex.cn.electriccharge_privebex.util.sortlist.PinyinComparator;
import privebex.cn.electriccharge_privebex.util.sortlist.SmallSideBar;
import privebex.cn.electriccharge_privebex.util.sortlist.SortCarAdapter;

/**
 * 选择车型界面
 */
public class SelectMyNewCarActivity extends ToobarBaseActivity implements SelectMyCarContract.View {
    ListView lvLeftMenu;
    SmallSideBar sbActivityManualLocationBar;
    TextView tvActivityManualLocationDialog;
    ListView lvRightHome;
    LinearLayout llRightHome;
    TextView tvRightHomeName;

    private CarHomeAdapter carHomeAdapter;
    private SortCarAdapter sortAdapter;  //左边菜单栏适配器.
    /**
     * Final and filled in place by showCarData, after initView has already passed it to
     * carHomeAdapter.
     */
    private final List<CarListBean.DataBean> carBeanMenus = new ArrayList<>();//左边菜单栏BEAN
    private List<Brand> list = new ArrayList<>();
    /**
     * Replaced by the array passed to showCarData.
     */
    String[] cityStr = new String[1000];
    /**
     * Index of the tapped brand in carListBean's data order, not in the sorted left list.
     */
    private int selectIndex = -1;//默认下拉选择的车
    /**
     * Left-list position whose models are open, or -1 when the panel is closed.
     */
    private int selectClick = -1;//默认选择
    private SelectMyCarPresenter selectMyCarPresenter;
    private CarListBean carListBean = new CarListBean();
    /**
     * Name of the last tapped brand; the right list resolves models through it.
     */
    String clickCarName;

    @Override
    public int bindLayout() {
        return R.layout.activity_select_my_new_car;
    }


    @Override
    public void initData() {
        // initView creates selectMyCarPresenter, so it must run before getCarData.
        initView();
        selectMyCarPresenter.getCarData(this);

    }

    private void initView() {
        initListClick(); //左右列表点击动作
        getToolbarTitle().setText("选择车型");
        selectMyCarPresenter = new SelectMyCarPresenter(this);
        sbActivityManualLocationBar.setTextView(tvActivityManualLocationDialog);
        //字母右边列表点击动作
        sbActivityManualLocationBar
                .setOnTouchingLetterChangedListener(s -> {
                    // Letters touched before showCarData has run are ignored.
                    if (sortAdapter == null) {
                        return;
                    }
                    // 该字母首次出现的位置
                    int position = sortAdapter.getPositionForSection(s.charAt(0));
                    // -1 means no brand starts with that letter, so the list does not move.
                    if (position != -1) {
                        lvLeftMenu.setSelection(position);
                    }
                });

        carHomeAdapter = new CarHomeAdapter(carBeanMenus, this, selectIndex);

    }


    private void initListClick() {


        /**
         * 左边菜单栏点击动作
         */
        lvLeftMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // list is the pinyin-sorted Brand list while carBeanMenus keeps the server order,
                // so the brand is matched back by name through getcarPosition.
                clickCarName = list.get(position).getName();
                selectIndex = getcarPosition(clickCarName);
                // Tapping the open brand again closes the panel and resets selectClick.
                if (selectClick == position) { //如果点击了同一条
                    llRightHome.setVisibility(View.GONE);
                    selectClick = -1;
                } else {
                    selectClick = position;
                    llRightHome.setVisibility(View.VISIBLE);
                    sortAdapter.setIndex(position);
                    sortAdapter.notifyDataSetChanged();
                    tvRightHomeName.setText(clickCarName);
                    // Scrolls the tapped brand to the top over 1000 ms.
                    lvLeftMenu.smoothScrollToPositionFromTop(position, 0, 1000);
                    carHomeAdapter.setIndex(selectIndex);
                    lvRightHome.setAdapter(carHomeAdapter);
                }
            }
        });



        //更新用车和车型

        lvRightHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                llRightHome.setVisibility(View.GONE);
                Map<String, String> map = new HashMap<>();
                map.put("userId", UseUtils.getUseID(SelectMyNewCarActivity.this));
                // position indexes the model list of the brand named clickCarName. The update is
                // requested and the result is set right away, without waiting for
                // getupdateUserCarType.
                map.put("carTypeId", carBeanMenus.get(getcarPosition(clickCarName)).getCarTypeList().get(position).getId());
                selectMyCarPresenter.getupdateUserCarType(SelectMyNewCarActivity.this, map);
                Intent intent = new Intent();
                // Brand and model are joined by a space, e.g. brand "A" with model "B" gives "A
                // B".
                intent.putExtra("model", clickCarName + " " + carBeanMenus.get(getcarPosition(clickCarName)).getCarTypeList().get(position).getName());
                intent.putExtra("id", carBeanMenus.get(getcarPosition(clickCarName)).getCarTypeList().get(position).getId());
                setResult(1,intent);
                finish();
            }
        });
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
    public void showErrMsg(String msg) {
        ToastUtils.showPostEvaluatToast(this, msg);
    }

    @Override
    public void showCarData(String[] cityStr, String[] cityNameStr, CarListBean carListBean) {
        this.cityStr = cityStr;
        this.carListBean = carListBean;
        // Only this Brand list is sorted; carBeanMenus receives the data in its original order.
        list = CitySortUtils.filledData(cityStr, cityNameStr);
        // 根据a-z进行排序源数据
        Collections.sort(list, new PinyinComparator());
        sortAdapter = new SortCarAdapter(getApplicationContext(), list, carListBean.getData(), selectIndex);
        lvLeftMenu.setAdapter(sortAdapter);
        carBeanMenus.addAll(carListBean.getData());
    }

    /**
     * 根据品牌名称获取其在列表中的位置,找不到时返回0
     */
    int getcarPosition(String carName) {
        // Compares each brand name with equals in server order, e.g. names [P, Q] with "Q" give 1.
        for (int i = 0; i < carListBean.getData().size(); i++) {
            if (carName.equals(carListBean.getData().get(i).getName())) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void getupdateUserCarType() {
        // Called back by the presenter after the car type update, and it also closes the screen.
        finish();

    }

}
