/*
 * These tests drive the invoicing screens through Robolectric from app launch. They control a
 * simulated backend through the AppDriver rule, using its clock and its areas for users, stations,
 * charging and invoices. mine() signs a user in and opens the Mine tab, and charged() adds settled
 * orders for that user. makeInvoice(), toForm() and paperSpecialForm() walk the UI to the order
 * list or a filled form. Each test then taps, types and checks the texts and toasts on screen,
 * plus what the backend recorded: invoice batches and calls by endpoint. Orders are created after
 * launch but before the screen that lists them is opened, so that screen loads them.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.github.barteksc.pdfviewer.PDFView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import privebex.cn.electriccharge_privebex.ui.activty.ElectronicInvoiceActivity;
import privebex.cn.electriccharge_privebex.ui.activty.HistoryInvoiceActivity;
import privebex.cn.electriccharge_privebex.ui.activty.InvoiceDetailsActivity;
import privebex.cn.electriccharge_privebex.ui.activty.InvoiceOrdersActivity;
import privebex.cn.electriccharge_privebex.ui.activty.InvoicePreviewActivity;
import privebex.cn.electriccharge_privebex.ui.activty.InvoiceProtocolActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MainActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MakeInvoiceActivity;
import privebex.cn.electriccharge_privebex.util.ButtonClicUtils;
import standin.backend.ChargingArea;
import standin.backend.InvoiceArea;
import standin.backend.User;

/** Invoices (J56–J59), from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class InvoiceJobsTest {
    /**
     * The same number registers the user and is typed as the recipient phone in paperSpecialForm.
     */
    private static final String PHONE = "13800000012";
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and
     * backend.
     */
    @Rule
    public AppDriver app = new AppDriver();

    private InvoiceArea invoices() {
        // The invoicing area holds the batches that submissions create, which the tests read after
        // confirming.
        return app.backend.area(InvoiceArea.class);
    }

    /** A personal user who logged in before, with money on the account, starts the app and opens the Mine tab. */
    private User mine() {
        // The user is marked as not new and given a balance, then handed to the driver before
        // launch(), so the app starts already signed in.
        User u = app.backend.users.register(PHONE);
        u.isNew = false;
        u.balance = 500;
        app.loggedInBefore(u);
        // the taps' guards are static: a tap of an earlier test (the looper's clock starts afresh) must not hold this one's
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // A negative last-click time keeps this test's first tap from being measured against an
        // earlier test's tap.
        ReflectionHelpers.setStaticField(ButtonClicUtils.class, "lastClickTime", -500L);
        // Storage is reported as mounted for actions that depend on it, such as saving the preview
        // in j58.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app.launch();
        // Launch can be slow, so the wait here is ten seconds instead of the five used elsewhere.
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof MainActivity, 10_000));
        app.tap("我的");
        see("开票历史");
        return u;
    }

    /** A charge of the user at the station's first gun, stopped after that many minutes and settled. */
    private ChargingArea.Session charged(User u, String station, int minutes) {
        ChargingArea charging = app.backend.area(ChargingArea.class);
        // The charge always uses the first gun of the station, with null and empty strings for the
        // remaining arguments.
        ChargingArea.Session s = charging.begin(u, app.backend.stations.byId(station).guns().get(0), null, "", "");
        // Plug delay plus the minutes in milliseconds; 20 minutes adds 1_200_000 ms. The L suffix
        // makes the product a long.
        app.backend.clock.advance(charging.plugDelay + minutes * 60_000L);
        // update() runs at the advanced time before end() settles the session at that same time.
        charging.update(s);
        charging.end(s, app.backend.clock.now(), "stopped");
        // One more minute passes after settlement, so a later charge does not start at the moment
        // this one ended.
        app.backend.clock.advance(60_000);
        return s;
    }

    private void see(String... texts) {
        // Pending UI work gets 400 ms first. The wait then succeeds only when every given text is
        // on screen at once.
        app.advance(400);
        assertTrue(app.screen(), app.waitFor(() -> app.texts().containsAll(Arrays.asList(texts)), 5000));
    }

    private void toast(String text) {
        // Any toast shown so far matches, not just the latest, so an earlier identical toast also
        // satisfies it.
        assertTrue(app.toasts().toString(), app.waitFor(() -> app.toasts().contains(text), 5000));
    }

    /** Mine → 开票历史 → 开发票: the orders that can be invoiced. */
    private void makeInvoice() {
        app.tap("开票历史");
        app.tap("开发票");
        // No wait here: the order list must already be on top right after the tap.
        assertTrue(app.screen(), app.top() instanceof MakeInvoiceActivity);
    }

    /** One order of 20 minutes at 科技园充电站, selected on MakeInvoice, applied for: the invoice form. */
    private ChargingArea.Session toForm() {
        ChargingArea.Session s = charged(mine(), "G1001", 20);
        makeInvoice();
        app.tap("科技园充电站");
        app.tap("开票");
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof ElectronicInvoiceActivity, 5000));
        // the form looks its blank title up as it opens: the list of none found is closed with Back
        assertTrue(app.waitFor(() -> !app.dialogs().isEmpty(), 5000));
        app.back();
        return s;
    }

    /** The paper tab, 专用发票, filled but for the bank fields; the region from the address picker. */
    private void paperSpecialForm() {
        app.tap("纸质发票");
        app.tap("专用发票");
        // fields and values are parallel arrays, so the value at index i goes into the field at
        // index i.
        int[] fields = {R.id.paper_invoice_fapiao_tadou, R.id.paper_invoice_fapiao_shuihao, R.id.paper_invoice_right_three,
                R.id.paper_invoice_right_four, R.id.pape_icinvoice_view_shoujinaren, R.id.pape_icinvoice_view_phone, R.id.pape_icinvoice_view_dizhi};
        String[] values = {"深圳市科创电子有限公司", "91440300MA5EB7Q89X", "深圳市南山区科苑路1号", "0755-86000000", "李四", "13800000012", "科苑路1号301"};
        for (int i = 0; i < fields.length; i++) {
            app.type(fields[i], values[i]);
        }
        app.tap(R.id.ll_invoice_bottom_city_select);
        // Province, city and district are picked in turn. The list view is fetched again at each
        // level because its items change after each pick.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            ListView list = app.view(R.id.lv_address_items);
            for (int i = 0; i < list.getCount(); i++) {
                if (place.equals(list.getItemAtPosition(i))) {
                    // Position and id are both i. If the place is not in the list nothing is
                    // clicked, and later region checks fail.
                    list.performItemClick(null, i, i);
                    break;
                }
            }
            // Lets the next level's items load before the following lookup.
            app.settle();
        }
    }

    /**
     * Builds the form data passed directly to the backend's apply(). The type string matches the
     * values the tests assert: 0 for the electronic form and 3 for the paper special form.
     */
    private JSONObject info(String type, String title, String tax, String email) {
        JSONObject o = new JSONObject();
        o.put("type", type);
        o.put("ttxx", title);
        o.put("taxnumber", tax);
        o.put("email", email);
        o.put("content", InvoiceArea.CONTENT);
        return o;
    }

    @Test
    public void j56_applyForAnInvoiceOfTheSelectedOrdersSplitByCity() {
        User u = mine();
        ChargingArea.Session sz = charged(u, "G1001", 20);
        ChargingArea.Session gz = charged(u, "G2001", 30);
        makeInvoice();
        // Orders are listed but none are selected at first, so the summary reads zero orders and
        // 0.00.
        see("科技园充电站", "天河体育中心充电站", "0个订单，共0.00元");
        app.tap("全选");
        // The summary total is the sum of both paid amounts, formatted to two decimals; paid 12.5
        // and 18.75 give 31.25.
        String sum = String.format("%.2f", sz.paid + gz.paid);
        see("2个订单，共" + sum + "元", "取消全选");
        app.tap("开票");
        // The two orders come from stations at G1001 and G2001, so confirming warns that they
        // split into two invoices.
        see("所选订单包含多个运营区域，将会根据实际的充电服务提供商拆分成2张发票");
        app.tap("确认");
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof ElectronicInvoiceActivity, 5000));
        // Invoice one carries the G2001 order and invoice two the G1001 order.
        see("开具发票", "发票一金额", String.format("%.2f", gz.paid), "发票二金额", String.format("%.2f", sz.paid));
    }

    @Test
    public void j57_anElectronicCompanyInvoiceWithTheTitleLookedUp() {
        User u = mine();
        ChargingArea.Session s = charged(u, "G1001", 20);
        // This path reaches the order list from 我的订单 instead of the invoice history.
        app.tap("我的订单");
        app.tap("开发票");
        assertTrue(app.screen(), app.top() instanceof MakeInvoiceActivity);
        app.tap("科技园充电站");
        see("1个订单，共" + String.format("%.2f", s.paid) + "元");
        app.tap("开票");
        see("发票金额", String.format("%.2f", s.paid));
        // Opening the form must not already complain about a missing title.
        assertFalse(app.toasts().toString(), app.toasts().contains("请输入发票抬头"));
        app.type(R.id.electron_icinvoice_left_one, "科创");
        // Typing part of a title lists matching company titles from the backend along with a tax
        // number.
        see("深圳市科创新能源科技有限公司", "深圳市科创电子有限公司", "91440300MA5DC1A23K");
        app.tap("深圳市科创新能源科技有限公司");
        app.type(R.id.electron_icinvoice_view_email, "li@example.com");
        // Choosing a title fills its tax number into the second field.
        assertEquals("91440300MA5DC1A23K", app.<TextView>view(R.id.electron_icinvoice_left_two).getText().toString());
        app.tap("提交");
        see("深圳市科创新能源科技有限公司", "91440300MA5DC1A23K", "li@example.com");
        app.tap("确认提交");
        toast("发票开票成功");
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof HistoryInvoiceActivity, 5000));
        see("电子发票 数量：1", "待开票", String.format("%.2f", s.paid));
        InvoiceArea.Batch b = invoices().batches.get(0);
        assertEquals("0", b.type);
        // The batch's first invoice holds exactly the one selected session.
        assertEquals(Arrays.asList(s), b.invoices.get(0).orders);
        assertEquals("li@example.com", b.info.getString("email"));
    }

    @Test
    public void j57_aPaperSpecialInvoiceSentToTheRegionPicked() {
        ChargingArea.Session s = toForm();
        paperSpecialForm();
        app.type(R.id.paper_invoice_right_five, "招商银行深圳分行");
        app.type(R.id.paper_invoice_right_six, "755900000000001");
        // The special-invoice button becomes enabled only once both bank fields are filled.
        assertTrue(app.<Button>view(R.id.bt_pape_icinvoice_view_emali_right).isEnabled());
        app.tap("提交");
        see("深圳市科创电子有限公司", "招商银行深圳分行", "755900000000001", "广东省深圳市南山区");
        app.tap("确认提交");
        toast("发票开票成功");
        see("纸质发票 数量：1", "待开票");
        JSONObject info = invoices().batches.get(0).info;
        assertEquals("3", info.getString("type"));
        // The three region picks are stored joined without separators.
        assertEquals("广东省深圳市南山区", info.getString("ssqname"));
        // The invoice amount equals the order's paid amount within 0.001.
        assertEquals(s.paid, invoices().batches.get(0).invoices.get(0).amount(), 0.001);
    }

    @Test
    public void j57_theNextPaperFormShowsTheRegionLastSentInItsThreeBoxes() {
        ChargingArea.Session s = toForm();
        paperSpecialForm();
        app.type(R.id.paper_invoice_right_five, "招商银行深圳分行");
        app.type(R.id.paper_invoice_right_six, "755900000000001");
        app.tap("提交");
        app.tap("确认提交");
        toast("发票开票成功");
        // The user is found again by the session's user id because toForm() does not return it.
        // The new order is charged while the app shows the history screen.
        charged(app.backend.users.byId(s.userId), "G1001", 20);
        app.tap("开发票");
        app.tap("科技园充电站");
        app.tap("开票");
        assertTrue(app.screen(), app.waitFor(() -> app.top() instanceof ElectronicInvoiceActivity, 5000));
        app.tap("纸质发票");
        // The second paper form starts with the region boxes filled from the last submission.
        int[] boxes = {R.id.invoice_bottom_city_select_one, R.id.invoice_bottom_city_select_two, R.id.invoice_bottom_city_select_three};
        String[] region = {"广东省", "深圳市", "南山区"};
        for (int i = 0; i < boxes.length; i++) {
            assertEquals(region[i], app.<TextView>view(boxes[i]).getText().toString());
        }
    }

    @Test
    public void j58_historyDetailsOrdersAndThePdfOfAnIssuedInvoice() {
        User u = mine();
        app.tap("开票历史");
        see("还没有开票记录");
        List<ChargingArea.Session> orders = new ArrayList<>();
        // Six short charges at G1001 and one at G2001 give seven orders.
        for (int i = 0; i < 6; i++) {
            orders.add(charged(u, "G1001", 5));
        }
        orders.add(charged(u, "G2001", 10));
        // The application is made directly in the backend, not through the UI, then the clock
        // passes its issue delay.
        InvoiceArea.Batch b = invoices().apply(u, info("0", "深圳市科创电子有限公司", "91440300MA5EB7Q89X", "li@example.com"), orders);
        app.backend.clock.advance(invoices().issueDelay);
        // back on the history, its rows replace the empty view
        app.tap("开发票");
        app.back();
        // Two invoices, one per station; one is issued and one is still in progress, so the batch
        // is partly issued.
        see("电子发票 数量：2", "部分开票");
        assertFalse(app.screen(), app.texts().contains("还没有开票记录"));
        app.tap("查看详情");
        assertTrue(app.screen(), app.top() instanceof InvoiceDetailsActivity);
        see("电子开票详情", "部分开票", "深圳市科创电子有限公司", "91440300MA5EB7Q89X", "li@example.com", "共7个订单",
                "发票一金额", "¥" + String.format("%.2f", b.invoices.get(0).amount()), "已开票", "发票二金额", "开票中");
        app.tap("查看发票");
        assertTrue(app.screen(), app.top() instanceof InvoicePreviewActivity);
        // the issued invoice only: its six orders fill the invoice page and a list page
        assertTrue(app.waitFor(() -> app.<PDFView>view(R.id.pdfView).getPageCount() == 2, 5000));
        app.tap("保存");
        // Only the newest toast is checked, so an older one cannot satisfy the wait.
        assertTrue(app.toasts().toString(), app.waitFor(() -> app.toasts().get(app.toasts().size() - 1).startsWith("文件已保存"), 5000));
        app.back();
        // The orders link lists each invoice's orders under its own heading.
        app.tap(R.id.ll_view_orders);
        assertTrue(app.screen(), app.top() instanceof InvoiceOrdersActivity);
        see("电子开票订单", "发票一对应订单", "科技园充电站", "发票二对应订单", "天河体育中心充电站");
    }

    @Test
    public void j59_theInvoicingRulesFromTheFormAndTheOrderList() {
        toForm();
        // The toolbar icon on the form opens the rules page.
        app.tap(R.id.toolbar_right_iv);
        assertTrue(app.screen(), app.top() instanceof InvoiceProtocolActivity);
        see("开票说明", "所选订单包含多个运营区域时，将会根据实际的充电服务提供商拆分成多张发票。");
        app.back();
        // Two backs leave the rules page and the form, landing on the order list with its own link
        // to the same page.
        app.back();
        app.tap("开票说明");
        assertTrue(app.screen(), app.top() instanceof InvoiceProtocolActivity);
        see("开票金额为已支付的充电订单金额，电子发票开具后发送至您填写的邮箱。", "集团用户订单不可开票。");
    }

    @Test
    public void noOrderSelectedOrAnAmountUnderTheMinimumIsNotApplied() {
        // A one-minute charge gives an order below the minimum amount the toast names.
        charged(mine(), "G1001", 1);
        makeInvoice();
        // With nothing selected this control is disabled, and tapping 开票 makes no limit request.
        assertFalse(app.view(R.id.message_delect).isEnabled());
        app.tap("开票");
        assertTrue(app.backend.calls("/phone/invoice/getLimitAmount.p").isEmpty());
        app.tap("科技园充电站");
        app.tap("开票");
        toast("开票金额≥10元才能开票");
        // The minimum check stops the flow before the count-and-amount request.
        assertTrue(app.backend.calls("/phone/invoice/getInvoiceCountAndAmount.p").isEmpty());
    }

    @Test
    public void aMissingTitleTaxNumberOrEmailIsAskedFor() {
        toForm();
        // Checks run in order: the title first, then the tax number, then the email.
        app.tap("提交");
        toast("抬头信息最少2个字,最多50字");
        app.type(R.id.electron_icinvoice_left_one, "深圳市科创电子有限公司");
        app.tap("提交");
        toast("请输入正确的税号");
        app.type(R.id.electron_icinvoice_left_two, "91440300MA5EB7Q89X");
        app.type(R.id.electron_icinvoice_view_email, "li@");
        app.tap("提交");
        toast("请输入正确的邮箱地址");
        app.tap("个人");
        // Switching to the personal type hides the tax number field.
        assertFalse(app.view(R.id.electron_icinvoice_left_two).isShown());
        app.type(R.id.electron_icinvoice_left_one, "");
        app.tap("提交");
        // Clearing the title brings back the title toast, so it has appeared twice in total.
        assertEquals(2, Collections.frequency(app.toasts(), "抬头信息最少2个字,最多50字"));
        // None of the failed attempts reached the submit endpoint.
        assertTrue(app.backend.calls("/phone/invoice/submitInvoiceForm.p").isEmpty());
    }

    @Test
    public void aSpecialInvoiceWithoutItsBankFieldsIsRefused() {
        toForm();
        paperSpecialForm();
        // With the bank fields empty, the special-invoice button stays disabled.
        assertFalse(app.<Button>view(R.id.bt_pape_icinvoice_view_emali_right).isEnabled());
        app.tap("提交");
        app.tap("确认提交");
        toast("请填写正确的开户银行和银行账号");
        // The refusal leaves the backend without any batch.
        assertTrue(invoices().batches.isEmpty());
        app.type(R.id.paper_invoice_right_five, "招商银行深圳分行");
        app.type(R.id.paper_invoice_right_six, "755900000000001");
        assertTrue(app.<Button>view(R.id.bt_pape_icinvoice_view_emali_right).isEnabled());
    }
}
