/*
 * Drives the app's profile area end to end under Robolectric: the message list and push
 * notifications, settings, profile editing, car model and car registration, and the Mine header.
 * The AppDriver rule starts a logged-in session against app.backend, and each test asserts on both
 * the screens and the calls that backend recorded. startOnMine, open, refreshMine and pickItem
 * wrap the repeated navigation. shownRows, row and redDot read the message list and the unread
 * dot. LegacyMediaStore is registered as the media-store provider for the camera flow and answers
 * each insert with the next row id.
 */
package privebex.cn.electriccharge_privebex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bigkoo.pickerview.lib.WheelView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import me.iwf.photopicker.PhotoPickerActivity;
import privebex.cn.electriccharge_privebex.bean.UseNessageSaveBean;
import privebex.cn.electriccharge_privebex.ui.activty.AdvertisingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.BillingDetailActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MainActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MessageDetalActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyCarActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MyMessageListActivity;
import privebex.cn.electriccharge_privebex.ui.activty.MySettingActivity;
import privebex.cn.electriccharge_privebex.ui.activty.NameChangeActivity;
import privebex.cn.electriccharge_privebex.ui.activty.PersonInformationActivity;
import privebex.cn.electriccharge_privebex.ui.activty.SelectMyNewCarActivity;
import privebex.cn.electriccharge_privebex.ui.activty.WebActivity;
import privebex.cn.electriccharge_privebex.ui.activty.ZheKouChouseActivity;
import standin.backend.MessageArea;
import standin.backend.ProfileArea;
import standin.backend.Req;
import standin.backend.User;

/** Jobs J68–J74: messages and push, settings, profile, car model, my car, hotline/FAQ/icon and the Mine header. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * Used as the login phone for the session each test starts.
     */
    private static final String PHONE = "13800000000";

    /**
     * JUnit creates a new test-class instance for each test method, so every test gets its own
     * AppDriver and backend.
     */
    @Rule
    public AppDriver app = new AppDriver();

    /** Logged in, the app started from its launcher, on the Mine tab. */
    private User startOnMine() {
        // Waits at most ten steps for MainActivity to be on top. If it never arrives, the loop
        // simply ends, and the later clicks or assertions fail instead.
        User u = app.startLoggedIn(PHONE);
        for (int i = 0; i < 10 && !(app.top() instanceof MainActivity); i++) {
            app.advance(1000);
        }
        app.click("我的");
        // Polls at most ten frames for the Mine tab's "我的车辆" label. Like the loop above, it does
        // not fail on its own.
        for (int i = 0; i < 10 && !app.texts().contains("我的车辆"); i++) {
            frames();
        }
        return u;
    }

    /** Lets a frame pass (lists lay out their rows, fragments show). */
    private void frames() {
        app.advance(100);
    }

    /**
     * open asserts after a single frame, so the target screen must appear within that frame. The
     * failure message is the driver's description of the current screen.
     */
    private void open(int id, Class<? extends Activity> screen) {
        app.click(id);
        frames();
        assertTrue(app.screen(), screen.isInstance(app.top()));
    }

    /** Back to the Mine tab through another tab: it reads the profile again. */
    private void refreshMine() {
        // Switching to another tab and back makes the Mine tab load the profile again. Tests call
        // this after changing backend data directly.
        app.click("服务");
        app.click("我的");
        frames();
    }

    private int shownRows() {
        return ((RecyclerView) app.view(R.id.message_recyclerview)).getAdapter().getItemCount();
    }

    private View row(int position) {
        RecyclerView list = app.view(R.id.message_recyclerview);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private boolean redDot() {
        // The unread dot counts as shown only when it is VISIBLE; INVISIBLE and GONE both read as
        // no dot.
        return app.view(R.id.frag_person_my_message_unread_iv).getVisibility() == View.VISIBLE;
    }

    /** Taps the row of a list or grid whose item (text, or a bean's getName()) is the text. */
    private void pickItem(AdapterView<?> list, String text) throws Exception {
        // A linear search that clicks only the first match. Text items compare by toString. Any
        // other item compares by the result of its getName(), called by reflection, so an item
        // without that method throws NoSuchMethodException.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (text.equals(item instanceof CharSequence ? item.toString() : item.getClass().getMethod("getName").invoke(item))) {
                // The clicked view is a freshly built adapter view, because the matching row may
                // not be laid out. The row position is passed as both position and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                app.settle();
                frames();
                return;
            }
        }
        // Reaching the end without a match fails the test and names the screen that was searched.
        throw new AssertionError("no item " + text + " on " + app.screen());
    }

    private PopupWindow popup() {
        // Returns the most recent PopupWindow the application shadow recorded, which is the one
        // the last tap opened.
        return shadowOf(app.app).getLatestPopupWindow();
    }

    /**
     * Creates any missing parent folders, then writes an 8×8 PNG of one solid colour. Tests use
     * distinct colours to make distinct images.
     */
    private static void writeImage(File f, int color) throws Exception {
        f.getParentFile().mkdirs();
        Bitmap bm = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bm.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The device's media store as an app of targetSdk 28 sees it: a new image row may name its file. */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * Counts inserts so that each one gets a distinct id. Nothing is stored, and query returns
         * null.
         */
        private int rows;

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The pre-increment makes the first id 1, so the first insert returns the given uri
            // with "/1" appended.
            return ContentUris.withAppendedId(uri, ++rows);
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void j68_readOpenAndDeleteMyMessages() throws Exception {
        User u = startOnMine();
        MessageArea messages = app.backend.area(MessageArea.class);
        // Ten messages of type "2", numbered 1 to 10, all unread when the list first opens.
        for (int i = 1; i <= 10; i++) {
            messages.send(u, "2", "充电提醒" + i, "第" + i + "条");
        }
        open(R.id.ivbtn_message, MyMessageListActivity.class);
        // All ten fit on the first page of ten.
        assertEquals(10, shownRows());
        app.back();
        frames();
        // Opening the list marked the ten messages read, so the dot is gone on return.
        assertFalse(redDot());
        // The sleeps separate the next sends in wall-clock time from the ten earlier ones and from
        // each other. The newest-first checks below expect row 0 to be the bill and row 1 the
        // notice.
        Thread.sleep(5);
        MessageArea.Message notice = messages.send(u, "1", "系统通知", "欢迎使用充电服务");
        Thread.sleep(5);
        // The bill carries id "B100", a station, gun "2", amount 35.5 and a pay method. The list
        // shows it as "35.50" and as the station name followed by "2号枪".
        messages.bill(u, "B100", "科技园站", "2", 35.5, "0", "余额支付");
        refreshMine();
        // The new unread notice and bill bring the dot back after the Mine tab reloads.
        assertTrue(redDot());
        open(R.id.ivbtn_message, MyMessageListActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("我的消息", "充电扣费通知", "35.50", "科技园站2号枪", "支付方式：余额支付", "系统通知", "欢迎使用充电服务")));
        // ten at a time: the two new and eight kept, then the last two kept at the list's end
        assertEquals(10, shownRows());
        ((RecyclerView) app.view(R.id.message_recyclerview)).scrollBy(0, 100000);
        // Scrolling to the end loads the next page, bringing the total to 12: ten first, then the
        // last two of the older messages.
        app.advance(600);
        assertEquals(12, shownRows());
        ((RecyclerView) app.view(R.id.message_recyclerview)).scrollToPosition(0);
        frames();
        // the newest first: the bill's "read more" opens the bill, the notice's its page
        row(0).findViewById(R.id.my_message_item_type_three_read_more).performClick();
        app.settle();
        assertTrue(app.top() instanceof BillingDetailActivity);
        assertEquals("B100", app.top().getIntent().getStringExtra("bills_listId"));
        app.back();
        // Row 1 is the notice. Its "read more" opens the detail page with the notice's content
        // url.
        row(1).findViewById(R.id.my_message_item_type_three_read_more).performClick();
        app.settle();
        assertTrue(app.top() instanceof MessageDetalActivity);
        assertEquals(notice.contenturl, app.top().getIntent().getStringExtra("url"));
        assertTrue(app.texts().contains("系统通知"));
        app.back();
        // manage, pick the notice, delete it
        app.click("管理");
        // In manage mode, tapping row 1 selects the notice for deletion.
        row(1).performClick();
        app.click(R.id.message_delect);
        assertTrue(app.texts().contains("确认删除所选信息吗？"));
        app.click("确定");
        assertTrue(app.toasts().contains("删除信息成功"));
        List<UseNessageSaveBean> kept = DataSupport.findAll(UseNessageSaveBean.class);
        // Twelve messages were stored locally and one was deleted, leaving 11.
        assertEquals(11, kept.size());
        for (UseNessageSaveBean m : kept) {
            // The deleted message must be the notice and no other.
            assertFalse(m.getMessageId().equals(notice.id));
        }
        // read: the dot goes; opened again, the kept message shows once and the deleted one stays gone
        app.back();
        frames();
        // Everything was read, so the dot stays off after going back.
        assertFalse(redDot());
        open(R.id.ivbtn_message, MyMessageListActivity.class);
        assertTrue(app.texts().contains("充电扣费通知"));
        assertFalse(app.texts().contains("系统通知"));
        // Reopening the list must not store messages again: the count stays 11, and the deleted
        // notice does not return.
        assertEquals(11, DataSupport.findAll(UseNessageSaveBean.class).size());
    }

    @Test
    public void j69_aPushNotificationOpensTheMessages() {
        User u = startOnMine();
        // Login set the push alias to the user's id.
        assertEquals(u.id, JPushInterface.alias());
        assertFalse(redDot());
        app.backend.area(MessageArea.class).send(u, "2", "充电完成", "您的爱车已充满");
        int refreshes = app.backend.calls("/phone/cloud/system/getUserInfo.p").size();
        // A running task is faked with MainActivity on top, so the app appears to be already open
        // when the notification is tapped.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app.app, MainActivity.class);
        shadowOf((ActivityManager) app.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        Activity main = app.top();
        // The broadcast is limited to the app's own package and category, so only its receivers
        // get it.
        app.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.app.getPackageName()).setPackage(app.app.getPackageName()));
        app.settle();
        frames();
        assertTrue(app.top() instanceof MyMessageListActivity);
        assertTrue(app.texts().containsAll(Arrays.asList("充电完成", "您的爱车已充满")));
        // the Mine tab refreshed on the event (the dot shows), and shows it read once back
        assertTrue(app.backend.calls("/phone/cloud/system/getUserInfo.p").size() > refreshes);
        // MainActivity was saved before the push opened the list. Its dot must be visible after
        // the refresh the event triggered.
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_person_my_message_unread_iv).getVisibility());
        app.back();
        frames();
        assertFalse(redDot());
        // a custom message opens the list through the other receiver
        app.app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.app.getPackageName()).setPackage(app.app.getPackageName()));
        app.settle();
        assertTrue(app.top() instanceof MyMessageListActivity);
    }

    @Test
    public void aPushOpenedWhenNoTaskRunsStillOpensTheMessages() {
        startOnMine();
        // An empty task list is the case where the app is not running; the notification must still
        // open the list.
        shadowOf((ActivityManager) app.app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.emptyList());
        app.app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory(app.app.getPackageName()).setPackage(app.app.getPackageName()));
        app.settle();
        assertTrue(app.top() instanceof MyMessageListActivity);
    }

    @Test
    public void j70_notificationsPriorityAndThresholdAreSet() {
        User u = startOnMine();
        ProfileArea profile = app.backend.area(ProfileArea.class);
        open(R.id.ivbtn_set, MySettingActivity.class);
        // The default labels and a threshold of "0" show before anything is changed.
        assertTrue(app.texts().containsAll(Arrays.asList("优惠券优先", "时间优先", "0")));
        app.click(R.id.iv_setting_notesystem_row);
        // Tapping the system-notification row once saves "0" for notesystem on the backend.
        assertEquals("0", profile.settings(u).notesystem);
        open(R.id.tv_setting_priority_cp_row, ZheKouChouseActivity.class);
        app.click("折扣活动优先");
        app.back();
        assertTrue(app.top() instanceof MySettingActivity);
        assertTrue(app.texts().contains("折扣活动优先"));
        // Picking discount-first saves priority rule "1", and the settings screen shows its label
        // on return.
        assertEquals("1", profile.settings(u).priorityRuleCP);
        app.type(R.id.et_setting_threshold, "30");
        ((EditText) app.view(R.id.et_setting_threshold)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        assertEquals(30, u.beThreshold, 0);
        // the profile the charging screen reads carries it; the settings read again show all three
        app.back();
        frames();
        List<Req> profiles = app.backend.calls("/phone/cloud/system/getUserInfo.p");
        // The latest profile read answers with the threshold as "30.00", two decimals, for the
        // screens that read it.
        assertEquals("30.00", app.backend.users.info(u, profiles.get(profiles.size() - 1)).getString("beThreshold"));
        open(R.id.ivbtn_set, MySettingActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("折扣活动优先", "时间优先", "30")));
    }

    @Test
    public void j71_editMyProfile() throws Exception {
        User u = startOnMine();
        open(R.id.layout_fragment_person_gethead, PersonInformationActivity.class);
        // The header shows the phone masked in the middle and the sex as "男".
        assertTrue(app.texts().containsAll(Arrays.asList("个人信息", "138****0000", "男")));
        // nickname
        open(R.id.re_activity_info_name, NameChangeActivity.class);
        app.type(R.id.login_et_input, "小明");
        app.click(R.id.toolbar_right_tv);
        assertTrue(app.toasts().contains("修改昵称成功"));
        assertTrue(app.top() instanceof PersonInformationActivity);
        assertEquals("小明", u.nickname);
        assertTrue(app.texts().contains("小明"));
        // sex
        app.click(R.id.re_activity_info_sex);
        // btn_2 in the sex popup sets sex "2", shown as "女".
        popup().getContentView().findViewById(R.id.btn_2).performClick();
        app.settle();
        assertEquals("2", u.sex);
        assertTrue(app.texts().contains("女"));
        // birthday, once
        app.click(R.id.iv_activity_my_info_shengri);
        ((WheelView) app.view(R.id.year)).setCurrentItem(1995 - 1900);
        ((WheelView) app.view(R.id.month)).setCurrentItem(6 - 1);
        ((WheelView) app.view(R.id.day)).setCurrentItem(18 - 1);
        app.click(R.id.reportorder_time_queding);
        assertEquals("1995-06-18", u.birthday);
        // The birthday can be set only once; after saving, its picker is disabled.
        assertFalse(app.view(R.id.iv_activity_my_info_shengri).isEnabled());
        // avatar from the gallery
        shadowOf(app.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A blue image in the public Pictures folder gives the photo picker something to list.
        writeImage(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png"), 0xFF3385FF);
        app.click(R.id.iv_activity_my_info_chouse_touxiang);
        popup().getContentView().findViewById(R.id.btn_1).performClick();
        app.settle();
        assertTrue(app.screen(), app.top() instanceof PhotoPickerActivity);
        ((ListView) ((ViewGroup) ((ViewGroup) app.top().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).setItemChecked(0, true);
        app.click("完成");
        assertTrue(app.top() instanceof PersonInformationActivity);
        String fromGallery = u.headpic;
        // The picked image was uploaded, and the new avatar url lies under the backend's
        // head-image path.
        assertTrue(fromGallery, fromGallery.startsWith(app.backend.url("/attach/head/")));
        // The stored upload is non-empty, which shows the image bytes reached the backend.
        assertTrue(app.backend.file(fromGallery.substring(app.backend.baseUrl.length())).bytes.length > 0);
        // avatar from the camera (the device's camera app writes the photo where it was asked to)
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(app.app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Capture needs a media-store insert to succeed, which LegacyMediaStore provides.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new LegacyMediaStore());
        app.click(R.id.iv_activity_my_info_chouse_touxiang);
        popup().getContentView().findViewById(R.id.btn_2).performClick();
        app.settle();
        // The last intent sent outside the app is the capture request, which the app's result is
        // matched against.
        Intent shot = app.outside.get(app.outside.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // The app created the target file in its own external Pictures folder. Writing a red image
        // there does what the camera app would do.
        File[] taken = app.top().getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        writeImage(taken[0], 0xFFE53935);
        // A RESULT_OK with null data means the photo was written to the file the app requested.
        shadowOf(app.top()).receiveResult(shot, Activity.RESULT_OK, null);
        app.settle();
        // The camera upload replaced the gallery avatar.
        assertFalse(u.headpic.equals(fromGallery));
    }

    @Test
    public void j72_chooseMyCarModel() throws Exception {
        User u = startOnMine();
        // Without a chosen model, the header shows the prompt to choose one.
        assertTrue(app.screen(), app.texts().contains("请选择您的车型"));
        open(R.id.layout_fragment_person_chouse_car, SelectMyNewCarActivity.class);
        pickItem(app.view(R.id.lv_left_menu), "特斯拉");
        assertTrue(app.texts().contains("特斯拉"));
        pickItem(app.view(R.id.lv_right_home), "Model Y");
        // Picking the model sends carTypeId "312", and the user's model name becomes brand and
        // model joined by a space.
        assertEquals("312", app.backend.calls("/phone/sysapi/user/updateUserCarType.p").get(0).str("carTypeId"));
        assertEquals("特斯拉 Model Y", u.carTypeName);
        // the screen closes without waiting for the answer: the header shows it from the next read
        assertTrue(app.top() instanceof MainActivity);
        refreshMine();
        assertTrue(app.texts().contains("特斯拉 Model Y"));
    }

    @Test
    public void j73_registerMyCar() throws Exception {
        User u = startOnMine();
        open(R.id.tv_mine_car, MyCarActivity.class);
        app.click(R.id.how_fill);
        app.click(R.id.img_close);
        // The help dialog opened by how_fill is fully closed by its close button.
        assertTrue(app.dialogs().isEmpty());
        pickItem(app.view(R.id.gridView), "私家车");
        app.click(R.id.tvProvince);
        pickItem((AdapterView<?>) app.dialogs().get(app.dialogs().size() - 1).findViewById(R.id.gv_carProvince), "粤");
        assertTrue(app.texts().contains("粤"));
        // The plate is typed into the first EditText inside the code-input view.
        EditText plate = (EditText) ((ViewGroup) app.view(R.id.verificationCodeInput)).getChildAt(0);
        plate.setText("ad12345");
        open(R.id.lin_chexing, SelectMyNewCarActivity.class);
        pickItem(app.view(R.id.lv_left_menu), "比亚迪");
        pickItem(app.view(R.id.lv_right_home), "汉EV");
        assertTrue(app.top() instanceof MyCarActivity);
        assertTrue(app.texts().contains("比亚迪 汉EV"));
        app.type(R.id.max_range, "520");
        app.click(R.id.bt_commit);
        assertTrue(app.toasts().contains("保存成功"));
        ProfileArea.Car car = app.backend.area(ProfileArea.class).cars.get(u.id);
        // Choosing "私家车" stores use type 5; the chosen model stores carTypeId "302".
        assertEquals(5, car.useType);
        assertEquals("粤AD12345", car.carNo);
        assertEquals("302", car.carTypeId);
        assertEquals("520", car.maxEndurance);
        // The first save sends an empty id, so the backend creates a new car record.
        assertEquals("", app.backend.calls("/phone/cloud/car/setMyCar.p").get(0).str("id"));
        // opened again it shows the car, and a change keeps the same record
        open(R.id.tv_mine_car, MyCarActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("粤", "比亚迪 汉EV", "520")));
        app.click(R.id.bt_commit);
        // The second save sends the stored car's id, so the backend updates that record, and only
        // one car exists afterwards.
        assertEquals(car.id, app.backend.calls("/phone/cloud/car/setMyCar.p").get(1).str("id"));
        assertEquals(1, app.backend.area(ProfileArea.class).cars.size());
    }

    @Test
    public void j74_hotlineFaqActivityIconAndTheMineHeader() {
        User u = startOnMine();
        // The backend user is changed directly; refreshMine makes the header read the new values.
        u.nickname = "小王";
        u.balance = 88.5;
        u.points = 120;
        u.carTypeId = "321";
        u.carTypeName = "蔚来 ES6";
        app.backend.area(MessageArea.class).send(u, "1", "系统通知", "欢迎");
        refreshMine();
        // The balance 88.5 shows as "88.50", and the points and model show as given.
        assertTrue(app.texts().containsAll(Arrays.asList("小王", "蔚来 ES6", "88.50", "120")));
        assertTrue(redDot());
        // the activity icon
        assertEquals(View.VISIBLE, app.view(R.id.iv_activity).getVisibility());
        open(R.id.iv_activity, WebActivity.class);
        // The activity icon opens the web screen titled "邀请有礼".
        assertEquals("邀请有礼", app.top().getIntent().getStringExtra("content"));
        app.back();
        // the FAQ
        open(R.id.tv_mine_problem, AdvertisingActivity.class);
        // The FAQ opens the advertising screen with the backend's issue-page url.
        assertEquals(app.backend.url("/win-app/dist/#/issue"), app.top().getIntent().getStringExtra("url"));
        assertEquals("常见问题", app.top().getIntent().getStringExtra("content"));
        app.back();
        // the hotline, with the phone permission
        shadowOf(app.app).grantPermissions(Manifest.permission.CALL_PHONE);
        app.click("客服热线");
        Intent call = app.outside.get(app.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void anEmptyNicknameAWrongPlateAndAThresholdThatIsNoNumberAreRefused() throws Exception {
        User u = startOnMine();
        open(R.id.layout_fragment_person_gethead, PersonInformationActivity.class);
        open(R.id.re_activity_info_name, NameChangeActivity.class);
        // A nickname of spaces only is refused, and no userModify request is sent.
        app.type(R.id.login_et_input, "  ");
        app.click(R.id.toolbar_right_tv);
        assertTrue(app.toasts().contains("昵称不符合要求！"));
        assertTrue(app.backend.calls("/phone/cloud/system/userModify.p").isEmpty());
        // All screens are closed, and a fresh start returns to the Mine tab.
        app.closeAll();
        startOnMine();
        open(R.id.tv_mine_car, MyCarActivity.class);
        app.click(R.id.tvProvince);
        pickItem((AdapterView<?>) app.dialogs().get(app.dialogs().size() - 1).findViewById(R.id.gv_carProvince), "京");
        ((EditText) ((ViewGroup) app.view(R.id.verificationCodeInput)).getChildAt(0)).setText("AI12345");
        app.click(R.id.bt_commit);
        assertTrue(app.toasts().contains("车牌号格式不正确"));
        assertTrue(app.backend.calls("/phone/cloud/car/setMyCar.p").isEmpty());
        app.back();
        open(R.id.ivbtn_set, MySettingActivity.class);
        // A non-numeric threshold is refused, and the stored threshold stays 0.
        app.type(R.id.et_setting_threshold, "abc");
        ((EditText) app.view(R.id.et_setting_threshold)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        app.settle();
        assertTrue(app.toasts().contains("余额提醒阈值须为数字"));
        assertEquals(0, u.beThreshold, 0);
        // the screen shows again what the server keeps, and a later change is not refused with it
        assertEquals("0", ((EditText) app.view(R.id.et_setting_threshold)).getText().toString());
        app.click(R.id.iv_setting_notesystem_row);
        assertEquals("0", app.backend.area(ProfileArea.class).settings(u).notesystem);
    }

    @Test
    public void deletingNothingDeletesNothing() {
        User u = startOnMine();
        app.backend.area(MessageArea.class).send(u, "1", "系统通知", "欢迎");
        open(R.id.ivbtn_message, MyMessageListActivity.class);
        app.click("管理");
        // Deleting with nothing selected opens no confirm dialog, shows no success toast and keeps
        // the one stored message.
        app.click(R.id.message_delect);
        assertTrue(app.dialogs().isEmpty());
        assertFalse(app.toasts().contains("删除信息成功"));
        assertEquals(1, DataSupport.findAll(UseNessageSaveBean.class).size());
    }

    @Test
    public void theVinTypedForMyCarIsSavedAndShownAgain() throws Exception {
        User u = startOnMine();
        open(R.id.tv_mine_car, MyCarActivity.class);
        pickItem(app.view(R.id.gridView), "私家车");
        app.click(R.id.tvProvince);
        pickItem((AdapterView<?>) app.dialogs().get(app.dialogs().size() - 1).findViewById(R.id.gv_carProvince), "粤");
        ((EditText) ((ViewGroup) app.view(R.id.verificationCodeInput)).getChildAt(0)).setText("ad12345");
        open(R.id.lin_chexing, SelectMyNewCarActivity.class);
        pickItem(app.view(R.id.lv_left_menu), "比亚迪");
        pickItem(app.view(R.id.lv_right_home), "汉EV");
        // The VIN goes with the save and must come back both in the backend record and on the
        // reopened screen.
        app.type(R.id.car_vin, "LGXCE6CB0N0123456");
        app.click(R.id.bt_commit);
        assertTrue(app.toasts().contains("保存成功"));
        assertEquals("LGXCE6CB0N0123456", app.backend.area(ProfileArea.class).cars.get(u.id).carVin);
        open(R.id.tv_mine_car, MyCarActivity.class);
        assertTrue(app.texts().contains("LGXCE6CB0N0123456"));
    }
}
