/*
 * Opens each listed activity and fragment under Robolectric with a signed-in session and records
 * every one that does not reach the resumed stage with visible content. It then fails once with
 * the whole list. screens() pairs each class with alternating extra keys and values, which the
 * test loop turns into Intent extras. Fragments are placed in the nested Host activity, which
 * implements the MapFragment and VerifyTeleFragment listener interfaces with empty bodies. A
 * second test checks that MyRelOrderActivity shows exactly two tabs titled from its sTitle array.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import privebex.cn.electriccharge_privebex.DeBug.DeBugActivity;
import privebex.cn.electriccharge_privebex.bean.RefundRecordBean;
import privebex.cn.electriccharge_privebex.constant.StatusCode;
import privebex.cn.electriccharge_privebex.db.information.StakeGroup;
import privebex.cn.electriccharge_privebex.db.information.User;
import privebex.cn.electriccharge_privebex.ui.Fragment.*;
import privebex.cn.electriccharge_privebex.ui.activty.*;
import privebex.cn.electriccharge_privebex.util.SharedPreferencesUtils;

/** The screens nothing in the current flow opens (other versions, missing openers) still open. */
@RunWith(RobolectricTestRunner.class)
public class OtherVersionScreensTest {

    /** Each row: the screen (activity or fragment), then the extras its code reads as key, value. */
    private static Object[][] screens() {
        StakeGroup group = new StakeGroup();
        group.setGroupType("0");
        group.setGroupstatus("1");
        group.setLabel(new JSONArray());
        group.setPayStyle(new JSONArray());
        return new Object[][]{
                {AccountNoteActivity.class}, {AlterInfoActivity.class, "type", MyInfomationActivity.MYINFOMATIONACTIVITY2_NAME, "data", "张三"},
                {AwardDescriptionActivity.class}, {BalanceHistoryActivity.class}, {ChargedDetailActivity.class, "chargeid", "c1"},
                {ChargedOrderDetailActivity.class, "chargeid", "c1", "satifation", "1"}, {ChargingActivity.class, "chargeid", "c1"},
                {CurrentOrderActivity.class}, {EvaluateActivity.class, "pj", "Ddpj", "chargeuuid", "c1"},
                {EvaluateDetailActivity.class, "chargeid", "c1"}, {FindEventsActivity.class}, {GetWayActivity.class},
                {MessageCenterActivity.class}, {MessageListActivity.class, "MsgType", "1"}, {MessageSetActivity.class},
                {MessageSettingActivity.class}, {MyCollectActivity.class}, {MyPriveBexActivity.class}, {MyRelOrderActivity.class},
                {NearStakesActivity.class}, {OprateGuideActivity.class}, {OrderActivity.class, "stakeid", "s1"},
                {PileSubscribingActivity.class}, {QuickOrderActivity.class, "groupid", "g1"}, {ReChargeRecordActivity.class},
                {SelectMyCarActivity.class}, {SettingsActivity.class}, {StaGroupListActivity.class, "stakeGroupId", "g1"},
                {StakeGroupDetailActivity.class, "groupUuid", "g1"}, {VersionInfoActivity.class},
                {InstanceCaputureActvity.class}, {MyInfomationActivity.class}, {MyAdvertisingActivity.class, "url", "http://app.example/ad"},
                {PostSuggestionActivity.class}, {QuestionReportActivity.class}, {ZheKouChouseActivity.class, StatusCode.ZHeKou, "1"},
                {InvoicingActivity.class}, {GroupEvaluateActivity.class, "groupid", "g1"}, {LevelRuleActivity.class},
                {FindStakesActivity.class}, {BuildStakesActivity.class}, {FollwUpActivity.class}, {ManualLocationActivity.class},
                {WebViewTestActivity.class, "url", "http://app.example/page", "content", "网页"}, {DeBugActivity.class},
                {RechargeRrecordActivity.class}, {PostEvaluationActivity.class, "chargeuuid", "c1"}, {PostEvaluationSuccessActivity.class},
                {RefundDetailActivity.class, StatusCode.Intent_Param, new RefundRecordBean.ListBean()},
                {MapFragment.class}, {FindFragment.class}, {PersonalCenterFragment.class}, {PileDialogFragment.class, "group", group},
                {CurrentOderFragment.class}, {MyOrderBookFragment.class}, {MyCompleteOrderFragment.class}, {NewTeleFragment.class},
                {VerifyTeleFragment.class}, {MessaCenterSystemFragment.class}, {MessaCenterTuiSongFragment.class},
                {MessageCentertServiceFragment.class}, {RechargeRrecordFragment.class}, {RechargeRrecordDetalFragment.class},
                {HasUsefulCouponFragment.class}, {NoUsefulCouponFragment.class}, {GuoqiCouponFragment.class},
        };
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachOpensWithTheExtrasItsCodeReads() throws Exception {
        List<String> failed = new ArrayList<>();
        // A signed-in user, in the old store (User) and the current one (session settings).
        Activity signIn = Robolectric.buildActivity(Host.class).setup().get();
        // The first Host activity serves only as a Context for writing the session, both into User
        // and into the shared-preference keys below.
        User.updateUser(signIn, "{\"UUID\":\"u1\",\"phone\":\"13800000000\",\"nickname\":\"张三\",\"userType\":\"0\",\"balance\":\"10\"}");
        SharedPreferencesUtils.setParam(signIn, StatusCode.islogin, true);
        SharedPreferencesUtils.setParam(signIn, StatusCode.useId, "u1");
        SharedPreferencesUtils.setParam(signIn, StatusCode.useType, "0");
        for (Object[] row : screens()) {
            Class<?> c = (Class<?>) row[0];
            try {
                // A row counts as an activity when its class is an Activity subclass; every other
                // class is treated as a fragment to be hosted.
                boolean activity = Activity.class.isAssignableFrom(c);
                Intent intent = new Intent();
                for (int i = 1; i < row.length; i += 2) {
                    if (row[i + 1] instanceof String) intent.putExtra((String) row[i], (String) row[i + 1]);
                    else intent.putExtra((String) row[i], (Serializable) row[i + 1]);
                }
                // Fragment rows get a fresh Host that receives the same intent, so a hosted
                // fragment's activity carries the row's extras. setup() drives the activity
                // through create, start and resume.
                ActivityController<?> ac = Robolectric.buildActivity((Class<Activity>) (activity ? c : Host.class), intent).setup();
                Activity a = ac.get();
                // PileDialogFragment comes from its static showDialog, given row[2], the value
                // after the "group" key. Other fragments use their no-argument constructor, and
                // activity rows get null.
                Object f = activity ? null : c == PileDialogFragment.class ? PileDialogFragment.showDialog(a, (StakeGroup) row[2]) : c.newInstance();
                if (f instanceof Fragment) ((FragmentActivity) a).getSupportFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) f).commitNow();
                else if (f instanceof android.app.Fragment && c != PileDialogFragment.class) a.getFragmentManager().beginTransaction().add(android.R.id.content, (android.app.Fragment) f).commit();
                // Idling the main looper for one second runs queued work, including the pending
                // commit and any message posted less than a second ahead.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                // Whether the screen counts as shown depends on its kind. A fragment must be
                // resumed and have a view, the dialog fragment's dialog must be showing, and an
                // activity must have at least one child under its content view.
                boolean shown = f instanceof Fragment ? ((Fragment) f).isResumed() && ((Fragment) f).getView() != null
                        : f instanceof PileDialogFragment ? ((PileDialogFragment) f).getDialog().isShowing()
                        : f != null ? ((android.app.Fragment) f).isResumed() && ((android.app.Fragment) f).getView() != null
                        : ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() > 0;
                // Both conditions must hold: the host activity's lifecycle stage is RESUMED and
                // the screen counts as shown.
                if (ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(a) != Stage.RESUMED || !shown) failed.add(c.getSimpleName() + ": not shown");
                // Each screen is torn down before the next row, so one screen's state never leaks
                // into the next.
                ac.pause().stop().destroy();
            } catch (Throwable t) {
                // Catching Throwable also records errors and assertion failures thrown while
                // opening a screen, tagged with the class's simple name.
                failed.add(c.getSimpleName() + ": " + t);
                t.printStackTrace();
            }
        }
        // The failure message lists one screen per line, so a single run names every screen that
        // failed.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void myOrdersShowsItsTwoTabs() {
        Activity signIn = Robolectric.buildActivity(Host.class).setup().get();
        User.updateUser(signIn, "{\"UUID\":\"u1\",\"phone\":\"13800000000\",\"userType\":\"0\"}");
        // The TabLayout is looked up right after setup; its tab count is read only after the
        // looper idles on the next line.
        TabLayout tabs = Robolectric.buildActivity(MyRelOrderActivity.class).setup().get().findViewById(R.id.MyOrder_tablayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, tabs.getTabCount());
        // The tab texts must match the activity's sTitle array in order.
        assertEquals(MyRelOrderActivity.sTitle[0], tabs.getTabAt(0).getText().toString());
        assertEquals(MyRelOrderActivity.sTitle[1], tabs.getTabAt(1).getText().toString());
    }

    /** Stands in for the old main screen that hosted the old tabs and the phone-change pages. */
    public static class Host extends FragmentActivity implements MapFragment.OnFragmentInteractionListener, VerifyTeleFragment.onVerityListener {
        /**
         * These callbacks do nothing; Host only needs to be of the listener types these fragments
         * are given.
         */
        @Override public void onFragmentInteraction(Object object) { }
        @Override public void succeed() { }
    }
}
