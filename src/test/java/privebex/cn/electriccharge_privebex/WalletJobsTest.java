/*
 * Robolectric tests of orders, bills, the wallet balance, recharges, refunds and charging cards,
 * each run from a launched app. mine() registers the user with a chosen balance and gift amount,
 * marks them as logged in before, launches and opens the Mine tab. Tests then set backend state
 * directly through charged(), recharged(), wallet().apply(u) and clock advances, and check both
 * screen texts and backend fields such as u.balance and card balances. Payment results are set
 * ahead of time with PayTask.answerNextPayment and weChatInstalled. weChatInstalled also records
 * each WXPayEntryActivity in created, so weChatResult can read its result text. The screen is
 * 360×1600 dp.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ApplicationInfo;
import android.support.v4.app.Fragment;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.content.pm.PackageInfo;
import android.widget.AdapterView;

import com.alipay.sdk.app.PayTask;
import com.andview.refreshview.XRefreshView;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import privebex.cn.electriccharge_privebex.bean.CompleteOrderBean;
import privebex.cn.electriccharge_privebex.ui.Fragment.RefundHistoryRecordFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.ToBeCommentOrderFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.ToBePairOrderFragment;
import privebex.cn.electriccharge_privebex.ui.Fragment.hasPairOrderFragment;
import privebex.cn.electriccharge_privebex.ui.activty.AllBillsListActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ArtificialRefundActivity;
import privebex.cn.electriccharge_privebex.ui.activty.BillingDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MakeInvoiceActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MonthBillsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyOrderActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PileChargeDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.BalanceSubsidiaryActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MainActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyWalletActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PrepaidRecordsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ReChargeActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RechargeCardActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RechargecardAddActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RefundActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RefundDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RefundListActivity;
import privebex.cn.electriccharge_privebex.ui.activty.RefundSuccessActivity;
import privebex.cn.electriccharge_privebex.util.DataUtils;
import privebex.cn.electriccharge_privebex.wxapi.WXPayEntryActivity;
import standin.backend.ChargingArea;
import standin.backend.OrderArea;
import standin.backend.User;
import standin.backend.WalletArea;

/** Orders, bills, wallet, recharge, refunds and charging cards (J47–J55), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class WalletJobsTest {
    private static final String PHONE = "13800000011";
    /**
     * A card number the backend holds, with a starting balance of 100.00, that j55 binds and j48
     * assigns to the user.
     */
    private static final String CARD = "6200000000000001";
    @Rule
    public AppDriver app = new AppDriver();

    private WalletArea wallet() {
        return app.backend.area(WalletArea.class);
    }

    /** A user who logged in before starts the app (auto-login) and opens the Mine tab. */
    private User mine(double balance, double gift) {
        User u = app.backend.users.register(PHONE);
        // isNew false with loggedInBefore makes the launch auto-login, with no first-login flow.
        u.isNew = false;
        u.balance = balance;
        // reBalance is the gift part; j49 shows 120.5 + 5 as a total of 125.50.
        u.reBalance = gift;
        app.loggedInBefore(u);
        // ButterKnife's debounce is static: a tap whose re-enabling post died with its screen disables them all
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        app.launch();
        // Launch is given up to 10 s of driver time to reach MainActivity.
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof MainActivity, 10_000));
        app.tap("我的");
        see("我的订单");
        return u;
    }

    /** Taps a tab (a design TabLayout's TabView clicks without a listener). */
    private void tabTo(String title) {
        android.view.View v = app.find(title).get(0);
        // The tab's own text view has no listener, so the tap goes to its parent.
        app.click(v.hasOnClickListeners() ? v : (android.view.View) v.getParent());
        app.advance(5);
    }

    private void toast(String text) {
        // The text may be any toast shown so far, not only the last one.
        assertTrue(app.toasts().toString(), app.waitFor(() -> app.toasts().contains(text), 5000));
    }

    /** Waits (at most 5 s) until all the texts show. */
    private void see(String... texts) {
        // 400 ms are advanced before waiting, so screens still animating or loading get time to
        // settle.
        app.advance(400);
        assertTrue(app.screen(), app.waitFor(() -> app.texts().containsAll(Arrays.asList(texts)), 5000));
    }

    /** A recharge of the account the user paid before (its provider's notify came). */
    private WalletArea.Recharge recharged(User u, String cashtype, double cash) {
        // A recharge order is created and marked paid in the backend directly, without going
        // through the app's payment screens.
        WalletArea.Recharge rc = wallet().order(u, "", cashtype, "", cash);
        wallet().paid(rc);
        return rc;
    }

    private void pick(int grid, int position) {
        AdapterView<?> g = app.view(grid);
        // The child view at that position is passed to performItemClick, so the position must be
        // laid out; then the driver settles.
        g.performItemClick(g.getChildAt(position), position, position);
        app.settle();
    }

    /** The text WeChat's result page showed (it closes itself a second later). */
    private String weChatResult() {
        // Waits up to 5 s for the result screen, then reads the title of the newest one.
        assertTrue(app.waitFor(() -> !created.isEmpty(), 5000));
        return ((android.widget.TextView) created.get(created.size() - 1).findViewById(R.id.tv_pay_result_titile)).getText().toString();
    }

    /**
     * Filled by the lifecycle callback that weChatInstalled registers, in order of creation.
     */
    private final List<Activity> created = new ArrayList<>();

    private void weChatInstalled(int answer) {
        // A dynamic Proxy implements every lifecycle callback; each returns null, as all of them
        // are void, and only onActivityCreated for WXPayEntryActivity is recorded.
        app.app.registerActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Application.ActivityLifecycleCallbacks.class}, (p, m, a) -> {
                    if (m.getName().equals("onActivityCreated") && a[0] instanceof WXPayEntryActivity) {
                        created.add((Activity) a[0]);
                    }
                    return null;
                }));
        // A package named com.tencent.mm is installed in Robolectric's package manager, so the app
        // sees the WeChat client as present.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.tencent.mm";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        shadowOf(app.app.getPackageManager()).installPackage(p);
        // The factory is reset first, then marked installed and given the result code for the next
        // payment; j50 passes 0 and expects success, while the unpaid test passes -2 and expects
        // 充值失败.
        WXAPIFactory.reset();
        WXAPIFactory.setWXAppInstalled(true);
        WXAPIFactory.answerNextPay(answer);
    }

    /** A charge on the first gun of 科技园充电站 that ran the minutes (or until the balance ran out), then stopped. */
    private ChargingArea.Session charged(User u, int minutes) {
        ChargingArea c = app.backend.area(ChargingArea.class);
        // The session starts on the first gun of G1001 with no card and empty extra fields.
        ChargingArea.Session s = c.begin(u, app.backend.stations.byId("G1001").guns().get(0), null, "", "");
        app.backend.clock.advance(minutes * 60_000L);
        // The backend clock moves on by the minutes, then update settles the session; if it has
        // not finished already, for example because the balance ran out, it is ended at the
        // current time.
        c.update(s);
        if (!s.finished) {
            c.end(s, app.backend.clock.now(), "stopped");
        }
        return s;
    }

    private Fragment fragment(Class<?> c) {
        // The fragment manager of the top MyOrderActivity is searched, and an AssertionError names
        // the class if no fragment of it is found.
        for (Fragment f : ((MyOrderActivity) app.top()).getSupportFragmentManager().getFragments()) {
            if (c.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(c.getSimpleName());
    }

    /** The order numbers a tab of MyOrderActivity lists. */
    private List<String> tab(Class<?> c) {
        Fragment f = fragment(c);
        ListAdapter a = ((ListView) f.getView().findViewById(R.id.fragment_repair_order_stick_list)).getAdapter();
        List<String> codes = new ArrayList<>();
        for (int k = 0; k < a.getCount(); k++) {
            // Each adapter item is read as an order bean, and only its order code is kept, in list
            // order.
            codes.add(((CompleteOrderBean.DataBean.ListBean) a.getItem(k)).getOrderCode());
        }
        return codes;
    }

    @Test
    public void j47_myOrdersByStateCopyAnOrderNumberAndOpenOne() {
        User u = mine(60, 0);
        // A 10-minute charge on a balance of 60 is paid in full; the balance is then cut to 2.9,
        // so the 30-minute charge ends owing money.
        ChargingArea.Session paid = charged(u, 10);
        u.balance = 2.9;
        ChargingArea.Session owing = charged(u, 30);
        assertTrue(owing.owed > 0);
        app.tap("我的订单");
        assertTrue(app.top() instanceof MyOrderActivity);
        see("充电订单", "支付方式：账户余额", "科技园充电站", WalletArea.money(paid.paid));
        assertEquals(Arrays.asList(paid.orderCode), tab(hasPairOrderFragment.class));
        // Tab titles are matched exactly, including the two spaces on each side.
        tabTo("  待支付  ");
        see(owing.orderCode);
        assertEquals(Arrays.asList(owing.orderCode), tab(ToBePairOrderFragment.class));
        tabTo("  待评论  ");
        see(paid.orderCode);
        assertEquals(Arrays.asList(paid.orderCode), tab(ToBeCommentOrderFragment.class));
        tabTo("  已支付  ");
        android.view.View row = fragment(hasPairOrderFragment.class).getView();
        // Tapping the order tag copies the order number to the clipboard and shows 已经复制.
        app.click(row.findViewById(R.id.tv_tag_order));
        app.advance(5);
        toast("已经复制");
        ClipboardManager cm = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(paid.orderCode, cm.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(row.findViewById(R.id.my_order_detal));
        assertTrue(app.top() instanceof PileChargeDetailActivity);
        // The order detail is opened with the charge session's id as chargeid.
        assertEquals(paid.id, app.top().getIntent().getStringExtra("chargeid"));
        app.back();
        app.tap("开发票");
        assertTrue(app.top() instanceof MakeInvoiceActivity);
    }

    @Test
    public void j48_aBillFromAMoneyMessageThenAllBillsAndMonthlyBillsPerCard() {
        User u = mine(100, 0);
        // Assigning the card to the user lets the monthly bill screen offer it as a card to
        // choose.
        wallet().cards.get(CARD).userId = u.id;
        ChargingArea.Session s = charged(u, 10);
        OrderArea.Bill bill = app.backend.area(OrderArea.class).bills(u).get(0);
        // the settlement sent the bill's message
        app.tap(R.id.ivbtn_message);
        app.tap(R.id.my_message_item_type_three_read_more);
        assertTrue(app.top() instanceof BillingDetailActivity);
        // The expected detail shows the fee, the station and gun, the payment source, the order
        // number, the balance left and the end time to the minute.
        see("-" + WalletArea.money(s.paid), "科技园充电站" + bill.gunName + "号枪", "已完成", "账户余额", s.orderCode, "￥" + WalletArea.money(u.balance),
                app.backend.clock.format(bill.end, "yyyy-MM-dd HH:mm"));
        app.tap("全部账单");
        assertTrue(app.top() instanceof AllBillsListActivity);
        List<String> fees = new ArrayList<>();
        double month = 0;
        int n = 0;
        for (OrderArea.Bill x : app.backend.area(OrderArea.class).bills(u)) {
            fees.add("-" + WalletArea.money(x.fee));
            // Only bills whose end month equals DataUtils.getDurationYearMonth(-1) count toward n
            // and the sum, which the monthly screen is expected to show.
            if (app.backend.clock.format(x.end, "yyyy-MM").equals(DataUtils.getDurationYearMonth(-1))) {
                month += x.fee;
                n++;
            }
        }
        see(fees.toArray(new String[0]));
        app.tap("月账单");
        assertTrue(app.top() instanceof MonthBillsActivity);
        see("共支出" + n + "笔，合计", WalletArea.money(month));
        app.tap(R.id.rel_month_bills_ka_number);
        app.tap("NO." + CARD);
        // get(1) is the second monthly report request: the first was sent when the screen opened,
        // and this one after the card was chosen.
        assertEquals(CARD, app.backend.calls("/phone/cloud/chargeBill/getChargeBiiMonthReport.p").get(1).str("cardCode"));
        // The bill detail check runs only when that month has at least one bill.
        if (n > 0) {
            app.click(((ListView) app.view(R.id.rel_month_bills_listview)).getChildAt(0).findViewById(R.id.bills_list_detal));
            assertTrue(app.top() instanceof BillingDetailActivity);
            see(CARD, "充电卡余额", "充电卡");
        }
    }

    @Test
    public void j49_theWalletShowsTheBalanceWithItsRechargedAndGiftParts() {
        mine(120.5, 5);
        see("125.50");
        app.tap(R.id.fragment_personal_head_money);
        assertTrue(app.top() instanceof MyWalletActivity);
        see("125.50");
        app.tap("余额说明");
        see("￥120.50", "￥5.00");
    }

    @Test
    public void j50_aRechargeByAlipayOrWeChatCreditsTheBalanceOnlyWhenPaid() {
        User u = mine(0, 0);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("充值");
        app.tap("确认支付");
        // Confirming with no amount chosen fails and leaves the balance at 0.
        toast("充值失败");
        assertEquals(0, u.balance, 0);
        // The fourth amount, paid with result 9000, gives a balance of 500 plus a gift of 50.
        pick(R.id.gl_chose_money, 3);
        PayTask.answerNextPayment("9000");
        app.tap("确认支付");
        toast("恭喜你，充值成功");
        assertEquals(500, u.balance, 0);
        assertEquals(50, u.reBalance, 0);
        see("5");
        assertEquals(2, ((AdapterView<?>) app.view(R.id.youhuijuan_dialog)).getAdapter().getCount());
        // The coupon dialog with its two coupons is closed before the WeChat payment.
        app.tap(R.id.btn_dilaog_delete);
        weChatInstalled(0);
        app.tap("微信");
        // The second amount adds 100, giving 600; the wallet then shows 600 + 50 = 650.00.
        pick(R.id.gl_chose_money, 1);
        app.tap("确认支付");
        assertEquals("恭喜你，充值成功", weChatResult());
        assertTrue(app.waitFor(() -> app.top() instanceof ReChargeActivity, 5000));
        assertEquals(600, u.balance, 0);
        see("5");
        app.back();
        app.back();
        assertTrue(app.top() instanceof MyWalletActivity);
        see("650.00");
    }

    @Test
    public void j51_rechargeRecordsAndBalanceMovements() {
        User u = mine(0, 0);
        recharged(u, "0", 100);
        recharged(u, "1", 500);
        // wallet().apply(u) applies for a refund, which is why the balance list below also shows
        // 退款 rows of -500.00 and -100.00.
        wallet().apply(u);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("充值记录");
        assertTrue(app.top() instanceof PrepaidRecordsActivity);
        // The 500 recharge carries the 50 gift, listed as 充值送50元 in the records and as a +50.00
        // gift line in the balance list.
        see("支付宝充值", "+100.00", "微信充值", "充值送50元", "+500.00");
        app.back();
        app.tap("余额明细");
        assertTrue(app.top() instanceof BalanceSubsidiaryActivity);
        see("+100.00", "+500.00", "赠送金额", "+50.00", "退款", "-500.00", "-100.00");
    }

    @Test
    public void j52_aRefundOfTheBalanceIsAppliedForAfterConfirming() {
        User u = mine(0, 0);
        recharged(u, "0", 100);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        assertTrue(app.top() instanceof RefundActivity);
        // The refund screen shows 100.0 as the refundable amount and 0 for the other amount.
        see("100.0", "0");
        app.tap("退款说明");
        see("我知道了");
        app.tap("我知道了");
        app.tap("申请退款");
        see("确定申请退款吗？");
        app.tap("确定");
        assertTrue(app.top() instanceof RefundSuccessActivity);
        assertTrue(app.texts().stream().anyMatch(t -> t.startsWith("退款100.00元，预计")));
        // The confirmed application takes the whole refundable 100 from the balance.
        assertEquals(0, u.balance, 0);
        app.tap("完成");
        // 完成 closes both the wallet screen and the refund screen.
        assertFalse(app.activities().stream().anyMatch(a -> a instanceof MyWalletActivity || a instanceof RefundActivity));
    }

    @Test
    public void j53_currentAndPastRefundsAndOneRefundsDetail() {
        User u = mine(0, 0);
        WalletArea.Recharge first = recharged(u, "0", 100);
        wallet().apply(u);
        // One backend day passes between the two applications, so the first one is listed under
        // past refunds as 已退款 and the 30 one under current refunds as 退款中.
        app.backend.clock.advance(WalletArea.DAY);
        recharged(u, "1", 30);
        wallet().apply(u);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        app.tap("退款记录");
        assertTrue(app.top() instanceof RefundListActivity);
        see("当前退款", "历史退款", "退款金额：30.0元", "退款中");
        tabTo("历史退款");
        see("退款金额：100.0元", "已退款");
        app.tap("退款金额：100.0元");
        assertTrue(app.top() instanceof RefundDetailActivity);
        // The refund detail shows the original recharge's trade number and its payment method.
        see("已退款", "100.0", first.tradeno, "支付宝");
    }

    @Test
    public void j54_aFailedRefundIsAskedForByHandToAnAlipayAccount() {
        User u = mine(50, 0);
        // The balance of 50 comes from no recharge, and after a day its refund shows as failed and
        // needing manual handling.
        wallet().apply(u);
        app.backend.clock.advance(WalletArea.DAY);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        app.tap("退款记录");
        see("有1笔退款需人工处理", "退款失败");
        app.tap("人工退款");
        assertTrue(app.top() instanceof ArtificialRefundActivity);
        see("50.0");
        app.type(R.id.et1, "张三");
        app.type(R.id.et2, "zhangsan@example.com");
        app.type(R.id.et3, "张三");
        app.tap("提交");
        see("50.0元");
        app.tap("确定");
        see("人工退款申请已提交，请耐心等待");
        app.tap("我知道了");
        assertTrue(app.top() instanceof MainActivity);
        // The first row of the first application holds the account typed into the manual refund
        // form.
        WalletArea.Refund f = wallet().applications.get(0).rows.get(0);
        assertEquals("zhangsan@example.com", f.alipayAccount);
        app.backend.clock.advance(WalletArea.DAY);
        // One more day later, the backend status of that row is 3.
        assertEquals(3, wallet().status(f));
    }

    @Test
    public void j55_cardsAreBoundByCodeToppedUpAndUnbound() {
        User u = mine(0, 0);
        app.tap(R.id.fragment_personal_head_Recharge_card);
        assertTrue(app.top() instanceof RechargeCardActivity);
        app.tap("添加充电卡");
        assertTrue(app.top() instanceof RechargecardAddActivity);
        app.type(R.id.rechargecardadd_input_cardnumber, CARD);
        app.tap("获取验证码");
        toast("验证码发送成功");
        // The verification code is read from the backend, keyed by the phone and "card" plus the
        // card number.
        app.type(R.id.rechargecardadd_input_code, app.backend.users.lastCode(PHONE, "card" + CARD));
        app.tap("添加");
        toast("  恭喜你，绑定成功");
        assertTrue(app.top() instanceof RechargeCardActivity);
        see(CARD, "100.00");
        app.tap("充值");
        assertTrue(app.top() instanceof ReChargeActivity);
        PayTask.answerNextPayment("9000");
        app.tap("确认支付");
        // The card recharge of 50 is confirmed on a dialog that shows the card number and amount.
        see(CARD, "￥50");
        app.tap("确定");
        assertEquals(150, wallet().cards.get(CARD).balance, 0);
        // Topping up the card moves the card from 100 to 150 and leaves the user balance at 0.
        assertEquals(0, u.balance, 0);
        app.back();
        app.back();
        app.tap(R.id.fragment_personal_head_Recharge_card);
        see("150.00");
        app.tap("编辑");
        app.tap(R.id.ll_rechargecard_item_add);
        app.tap("删除");
        app.tap("确定");
        toast("解绑成功");
        // After 删除 and confirmation the user has no cards bound.
        assertTrue(wallet().cards(u).isEmpty());
        app.tap("其他充值");
        // 其他充值 tops up a card number typed by hand, here one not bound to the user, which ends
        // with a balance of 100.
        app.type(R.id.input_number_text_delete, "6200000000000002");
        PayTask.answerNextPayment("9000");
        app.tap("确认支付");
        see("卡号", "6200000000000002");
        app.tap("确定");
        toast("恭喜你，充值成功");
        assertEquals(100, wallet().cards.get("6200000000000002").balance, 0);
    }

    @Test
    public void anAmountNotInTensOrEmptyIsRefusedBeforeAnyOrder() {
        mine(0, 0);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("充值");
        // Both 25 and an empty field are refused with the multiple-of-ten toast.
        for (String amount : new String[]{"25", ""}) {
            app.type(R.id.et_other_recharge, amount);
            app.tap("确认支付");
            assertEquals("充值金额必须为10的整数倍", app.toasts().get(app.toasts().size() - 1));
        }
        // a whole-number field: the keyboard's point is not taken
        EditText other = app.view(R.id.et_other_recharge);
        other.getText().append("25.5");
        // Appending "25.5" gives "255", which is refused as well, so the toast appears three times
        // and no order request is ever sent.
        assertEquals("255", other.getText().toString());
        app.tap("确认支付");
        assertEquals(3, app.toasts().stream().filter("充值金额必须为10的整数倍"::equals).count());
        assertTrue(app.backend.calls("/phone/appapi/recharge/getReChargeOrder.p").isEmpty());
    }

    @Test
    public void anUnpaidWeChatPaymentLeavesTheBalance() {
        User u = mine(0, 0);
        weChatInstalled(-2);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("充值");
        app.tap("微信");
        app.tap("确认支付");
        assertEquals("充值失败", weChatResult());
        assertTrue(app.waitFor(() -> app.top() instanceof ReChargeActivity, 5000));
        assertEquals(0, u.balance, 0);
        // The one recharge order created stays unpaid, and no coupons are generated for it.
        assertFalse(wallet().recharges.values().iterator().next().paid());
        assertTrue(app.backend.calls("/phone/cloud/coupon/generatorCouponsByRechange.p").isEmpty());
    }

    @Test
    public void aRefundWithNothingRefundableIsRefused() {
        // Only a gift amount of 5 is held, and the refund screen shows 暂无可退款金额 with no application
        // stored.
        mine(0, 5);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        app.tap("申请退款");
        app.tap("确定");
        assertTrue(app.top() instanceof RefundActivity);
        see("暂无可退款金额");
        assertTrue(wallet().applications.isEmpty());
    }

    @Test
    public void aWrongCardCodeOrNumberBindsNothing() {
        User u = mine(0, 0);
        app.tap(R.id.fragment_personal_head_Recharge_card);
        app.tap("添加充电卡");
        app.type(R.id.rechargecardadd_input_cardnumber, "6299999999999999");
        app.tap("获取验证码");
        toast("卡号不正确");
        app.type(R.id.rechargecardadd_input_cardnumber, CARD);
        app.tap("获取验证码");
        // The typed code is chosen to differ from the last one sent, so the check always fails
        // whatever code was issued.
        app.type(R.id.rechargecardadd_input_code, "000000".equals(app.backend.users.lastCode(PHONE, "card" + CARD)) ? "111111" : "000000");
        app.tap("添加");
        toast("验证码错误或已过期");
        assertTrue(app.top() instanceof RechargecardAddActivity && wallet().cards(u).isEmpty());
    }

    @Test
    public void pastRefundsStillPageAfterARefresh() {
        User u = mine(0, 0);
        for (int i = 1; i <= 11; i++) {
            // Eleven recharges of 10, 20 … 110 are made, and after the application and a day they
            // are all past refunds; the counts below show pages of 10 rows.
            recharged(u, "0", 10 * i);
        }
        wallet().apply(u);
        app.backend.clock.advance(WalletArea.DAY);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        app.tap("退款记录");
        tabTo("历史退款");
        Fragment f = null;
        for (Fragment x : ((RefundListActivity) app.top()).getSupportFragmentManager().getFragments()) {
            // The last RefundHistoryRecordFragment found is kept.
            f = x instanceof RefundHistoryRecordFragment ? x : f;
        }
        ListView list = f.getView().findViewById(R.id.listview);
        XRefreshView refresh = f.getView().findViewById(R.id.xRefreshView);
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 10, 5000));
        refresh.startLoadMore();
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 11, 5000));
        // a pull-down shows the first page again; the eleventh refund is still one pull-up away
        refresh.startRefresh();
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 10, 5000));
        refresh.startLoadMore();
        assertTrue(app.waitFor(() -> list.getAdapter().getCount() == 11, 5000));
    }

    @Test
    public void balanceMovementsPulledAfterAnEmptyListHideTheEmptyView() {
        User u = mine(0, 0);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("余额明细");
        assertTrue(app.top() instanceof BalanceSubsidiaryActivity);
        see("还没有余额明细");
        // The recharge is made while the empty list is showing, so only a refresh can bring it in.
        recharged(u, "0", 100);
        app.<XRefreshView>view(R.id.xRefreshView).startRefresh();
        see("+100.00");
        assertFalse(app.screen(), app.texts().contains("还没有余额明细"));
        // A second refresh keeps the row and does not bring the empty view back.
        app.<XRefreshView>view(R.id.xRefreshView).startRefresh();
        see("+100.00");
    }

    @Test
    public void aRefreshOfEmptyRechargeRecordsShowsTheNewOnes() {
        User u = mine(0, 0);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("充值记录");
        see("还没有充值记录");
        recharged(u, "0", 100);
        ((XRefreshView) app.view(R.id.xRefreshView)).startRefresh();
        see("支付宝充值", "+100.00");
        assertFalse(app.texts().contains("还没有充值记录"));
    }

    @Test
    public void theHotlineOnTheRefundScreenCallsOnceThePhonePermissionIsGranted() {
        mine(0, 0);
        app.tap(R.id.fragment_personal_head_money);
        app.tap("我要退款");
        assertTrue(app.top() instanceof RefundActivity);
        app.tap(R.id.toolbar_right_tv);
        // The confirm dialog is accepted before the system permission request.
        app.tap("确定");
        // the system asks for the phone permission, and the user allows the call
        assertTrue(app.outside.stream().noneMatch(i -> Intent.ACTION_CALL.equals(i.getAction())));
        shadowOf(app.app).grantPermissions(Manifest.permission.CALL_PHONE);
        // The permission result is delivered by hand with request code 1, after granting the
        // permission in the shadow application.
        app.top().onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        app.settle();
        // The newest intent that left the app must be the call to the hotline.
        Intent call = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }
}
