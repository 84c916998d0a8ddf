/*
 * Shows a points-detail screen with two tabs, each a fragment placed in linear_content. initData
 * calls initTab to show the first tab, reusing fragments the fragment manager can find by tag.
 * Tapping a tab button restyles both buttons and calls addOrShowFragment, which hides the current
 * fragment, adds or shows the next one, and records it in currentFragment. The activity registers
 * on the default EventBus in onCreate, unregisters in onDestroy, and finishes when the string
 * event "vip_exchange" arrives.
 */
package privebex.cn.electriccharge_privebex.ui.activty;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import privebex.cn.electriccharge_privebex.R;
import privebex.cn.electriccharge_privebex.ui.Base.ToobarBaseActivity;
import privebex.cn.electriccharge_privebex.ui.Fragment.VipDetalGetFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.VipDetalXiaofeiFragment;
import privebex.cn.electriccharge_privebex.util.ProgressInternet;

/*
* 积分详情
* */
public class VipDetalListActivity extends ToobarBaseActivity {



    /**
     * These fields are filled from the layout by this class's view binder. The two buttons act as
     * tab selectors.
     */
    Button taskalarmlistToBeProgess;
    Button taskalarmlistAllProgess;
    LinearLayout linearContent;
    ProgressInternet progressInternet;

    //建立一个当前Fragment的引用
    private Fragment currentFragment;
    /**
     * Each fragment is created lazily, or taken back from the fragment manager by tag in initTab.
     */
    private Fragment tobeAlarmListFragment;
    private Fragment doneAlarmListFragment;
    /**
     * The tags are used to look fragments up in initTab and are attached when fragments are added.
     * addOrShowFragment gives TAG_TOBE only to tobeAlarmListFragment; any other fragment gets
     * TAG_DONE.
     */
    private static final String TAG_TOBE = "vip_detal_get";
    private static final String TAG_DONE = "vip_detal_xiaofei";

    @Override
    public int bindLayout() {
        return R.layout.activity_vip_detal_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注册事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData() {

        //初始化Fragment的顺序
        initTab();
        getToolbarTitle().setText("积分明细");
    }

    /**
     * This is the click handler for both tab buttons. It swaps text colour and background so the
     * tapped button looks selected, then switches fragments. Any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.task_alarmlist_to_be_progess:
                taskalarmlistToBeProgess.setTextColor(getResources().getColor(R.color.white));
                taskalarmlistAllProgess.setTextColor(getResources().getColor(R.color.colorPrimary));
                taskalarmlistToBeProgess.setBackgroundResource(R.drawable.bg_task_progess_daichuli_chiose);
                taskalarmlistAllProgess.setBackgroundResource(R.drawable.bg_task_progess_yichuli_no_chiose);

                initTabToDo();//初始化
                break;

            case R.id.task_alarmlist_all_progess:
                taskalarmlistToBeProgess.setTextColor(getResources().getColor(R.color.colorPrimary));
                taskalarmlistAllProgess.setTextColor(getResources().getColor(R.color.white));
                taskalarmlistAllProgess.setBackgroundResource(R.drawable.bg_task_progess_yichuli_chiose);
                taskalarmlistToBeProgess.setBackgroundResource(R.drawable.bg_task_progess_daichuli_no_chiose);

                initTabBeDone();
                break;
            default:
                break;

        }


    }

    /**
     * 切换fragment
     *
     * @param transaction   add remove replace
     * @param nextFragment 待添加或者显示的fragment
     */

    private void addOrShowFragment(FragmentTransaction transaction, Fragment nextFragment) {
        // Tapping the tab that is already active does nothing; no transaction is committed.
        if (currentFragment == nextFragment)
            return;
        // On the first visit, a fragment is added into linear_content with its tag. Later visits
        // only show it, so each fragment keeps its view instead of being rebuilt.
        // hide(currentFragment) assumes initTab has already set currentFragment.
        if (!nextFragment.isAdded()) {
            transaction.hide(currentFragment).add(R.id.linear_content, nextFragment,
                    nextFragment == tobeAlarmListFragment ? TAG_TOBE : TAG_DONE).commit();
        } else {
            transaction.hide(currentFragment).show(nextFragment).commit();
        }
        // currentFragment is updated after the commit, so the next switch hides the fragment that
        // is now on screen.
        currentFragment = nextFragment;

    }


    /**
     * Adds the first list as the visible tab. The isAdded guard stops a second call from adding a
     * duplicate. Fragments the fragment manager restored are reused, and the first list is shown.
     */
    private void initTab() {
        // While no reference is held yet, the code asks the fragment manager for fragments it
        // still keeps, such as after the activity was recreated. Reusing them stops a second copy
        // from being stacked in the container.
        if (tobeAlarmListFragment == null) {
            tobeAlarmListFragment = getSupportFragmentManager().findFragmentByTag(TAG_TOBE);
            doneAlarmListFragment = getSupportFragmentManager().findFragmentByTag(TAG_DONE);
        }
        // Nothing was found by tag, so the first-tab fragment is created here.
        if (tobeAlarmListFragment == null) {
            tobeAlarmListFragment = new VipDetalGetFragment().newInstance();
        }

        if (!tobeAlarmListFragment.isAdded()) {


            getSupportFragmentManager().beginTransaction()
                    .add(R.id.linear_content, tobeAlarmListFragment, TAG_TOBE).commit();
        } else {
            // The first tab was already attached, so it is shown and the second tab is hidden if
            // it exists. Only the first tab is visible afterwards, whichever one was on screen
            // before.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().show(tobeAlarmListFragment);
            if (doneAlarmListFragment != null) {
                transaction.hide(doneAlarmListFragment);
            }
            transaction.commit();
        }
        currentFragment = tobeAlarmListFragment;
    }
    /**
     * Switches to the first tab. The null check only matters if initTab has not set the reference.
     */
    private void initTabToDo() {
        if (tobeAlarmListFragment == null) {
            tobeAlarmListFragment = new VipDetalGetFragment().newInstance();
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        addOrShowFragment(fragmentTransaction, tobeAlarmListFragment);
    }
    /**
     * The second-tab fragment is created on its first selection, unless initTab already found one
     * by tag.
     */
    private void initTabBeDone() {
        if (doneAlarmListFragment == null) {
            doneAlarmListFragment = new VipDetalXiaofeiFragment().newInstance();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        addOrShowFragment(fragmentTransaction, doneAlarmListFragment);

    }
    @Override
    protected void onDestroy() {

        // Unregistering in onDestroy stops the default EventBus from holding and calling this
        // finished activity.
        super.onDestroy();
        //解注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 抓取susb中接收到的类型 使用ThreadMode.MAIN 保证线程是在UI主线程中操作
     *
     * @param str 要接收的类型
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MsgInfoEvent(String str) {
        // Every String posted on the default bus arrives here on the main thread. Only the exact
        // value "vip_exchange" finishes the screen, and any other string is ignored.
        if (str.equals("vip_exchange")) {

            finish();

        }
    }
}
