/*
 * Exercises the Mine tab through Robolectric: cycle totals, user state, cycle start day, default
 * prices, settings, policy pages, logout and the version row. Records and prices are saved through
 * WorkTimeRepository, and users are set through UserSession, before mine() starts MainActivity and
 * switches to the tab. open clicks a row, checks which screen the captured intent targets and
 * starts it. Several tests check that Home, Statistics or the Mine tab update while another screen
 * changes a setting.
 */
package com.taotao.recordworktime;

import static com.taotao.recordworktime.Ui.click;
import static com.taotao.recordworktime.Ui.idle;
import static com.taotao.recordworktime.Ui.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.calendar.CircleDateUtils;
import app.core.UserSession;
import app.payroll.DbReset;
import app.payroll.WorkTimeRepository;

import com.common.login.http.bean.User;
import com.google.gson.Gson;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.contrarywind.view.WheelView;
import com.taotao.recordworktime.ui.activity.CircleDateActivity;
import com.taotao.recordworktime.ui.activity.DefaultWorkPriceActivity;
import com.taotao.recordworktime.ui.activity.MainActivity;
import com.taotao.recordworktime.ui.activity.SettingsActivity;
import com.taotao.recordworktime.ui.activity.WebActivity;
import com.taotao.recordworktime.ui.activity.VipActivity;

import config.PolicyUrls;
import prefs.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * JUnit builds a new instance for each test, so these fields are set afresh for every test.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final WorkTimeRepository repository = WorkTimeRepository.getInstance(context);
    private MainActivity main;

    @Before
    public void reset() throws Exception {
        DbReset.reset();
        UserSession.clearUser();
    }

    /** Starts the app and switches to its Mine tab; returns the tab's view. */
    private View mine() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = main.findViewById(R.id.ll_tabs);
        // Asserts that the third tab is Mine before clicking it.
        assertEquals("我的", ((TextView) tabs.getChildAt(2)).getText().toString());
        tabs.getChildAt(2).performClick();
        idle();
        return main.getSupportFragmentManager().findFragmentByTag("我的").getView();
    }

    /** Clicks a row of the Mine tab and starts the screen it opens. */
    private <T extends Activity> T open(View mine, int id, Class<T> type) {
        click(mine, id);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // This fails if the row opened another screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private void login(String json) {
        UserSession.saveUser(new Gson().fromJson(json, User.class));
    }

    private int price(String name, float value) {
        repository.saveWorkPrices(context, new WorkPrice(name, value));
        // The id of the last saved price is the one just stored.
        return repository.getLastWorkPrice(context).getId();
    }

    private void workToday(int minutes) {
        WorkTime workTime = new WorkTime();
        workTime.setTargetDate(WorkTime.toDateInt(Calendar.getInstance()));
        workTime.setRank(1);
        workTime.setDuration(minutes);
        // Each call also saves a new 20-an-hour price for the record.
        workTime.setWorkPriceId(price("白班", 20f));
        repository.saveWorkTimes(context, workTime);
    }

    @Test
    public void showsCycleTotalsVersionAndUser() {
        workToday(480);
        login("{\"id\":7,\"token\":\"t\",\"vip\":false}");
        View mine = mine();
        // 480 min is 08.00 hours; at 20 an hour that gives 160.00.
        assertEquals("08.00", text(mine, R.id.tv_month_hours));
        assertEquals("160.00", text(mine, R.id.tv_month_salary));
        assertEquals("V1.0.0", text(mine, R.id.tv_cur_version));
        assertEquals("普通用户", text(mine, R.id.tv_name));
        assertEquals("去开通免广告会员", text(mine, R.id.tv_info));
    }

    @Test
    public void cycleStartDayPickedAndHomeAndStatisticsFollow() throws Exception {
        View mine = mine();
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(1).performClick(); // Statistics is made
        ((ViewGroup) main.findViewById(R.id.ll_tabs)).getChildAt(2).performClick();
        idle();
        FragmentActivity screen = open(mine, R.id.rl_circle_date, CircleDateActivity.class);
        // The start day defaults to the 1st.
        assertEquals("周期开始日：每月1日", text(screen.getWindow().getDecorView(), R.id.tv_circle_date));
        click(screen.getWindow().getDecorView(), R.id.tv_circle_date);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("circle_date_dialog")).getView();
        // Drag the wheel up by about 12 items, then confirm.
        WheelView wheel = dialog.findViewById(R.id.wheel_view);
        long now = SystemClock.uptimeMillis();
        // A down at y 500 and an up at y 0 with the same timestamp drag the wheel 500 px upward.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 500, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 0, 0));
        click(dialog, R.id.tv_save);
        // The stored index is zero-based, so index + 1 is the day of the month.
        int index = CircleDateUtils.getCircleSelectDate(context);
        assertTrue(index > 0);
        assertEquals("周期开始日：每月" + (index + 1) + "日", text(screen.getWindow().getDecorView(), R.id.tv_circle_date));
        // Home and Statistics, alive beside the Mine tab, show the cycle from the new start day (event 1007).
        for (String tab : new String[]{"首页", "统计"}) {
            String range = text(main.getSupportFragmentManager().findFragmentByTag(tab).getView(), R.id.tv_cur_circle_start_end);
            // For index 11, the pattern requires the range to start on the 12th of some month,
            // such as "\d\d月12日-\d\d月\d\d日".
            assertTrue(range, range.matches("\\d\\d月" + String.format("%02d", index + 1) + "日-\\d\\d月\\d\\d日"));
        }
    }

    @Test
    public void defaultPricesChosenAmongSavedPrices() {
        price("白班", 20f);
        price("加班", 30f);
        Activity screen = open(mine(), R.id.btn_default_price, DefaultWorkPriceActivity.class);
        View root = screen.getWindow().getDecorView();
        // No default is set until a saved price is chosen.
        assertEquals("默认正常工资：未设置", text(root, R.id.tv_default_normal_price));
        click(root, R.id.tv_default_normal_price);
        // Item 0 is the first saved price (白班), and item 1 on the next dialog is the second (加班).
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        click(root, R.id.tv_default_over_time_price);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("白班", AppPreferences.getDefaultNormalPrice(context).getName());
        assertEquals("加班", AppPreferences.getDefaultOverTimePrice(context).getName());
        // The chosen price is shown as its name and rate.
        assertEquals("默认加班工资：加班 30.00元/小时", text(root, R.id.tv_default_over_time_price));
    }

    @Test
    public void settingsSwitchDaySubsidyAndOneTimeSave() {
        workToday(480);
        DaySubsidyFine subsidy = new DaySubsidyFine();
        subsidy.setTargetDate(WorkTime.toDateInt(Calendar.getInstance()));
        subsidy.setValue(30f);
        // A 30 subsidy is stored for today, but it is not counted while the day-subsidy setting is
        // off.
        repository.saveDaySubsidyFines(context, subsidy);
        View mine = mine();
        // Only the 8 hours at 20 are counted so far.
        assertEquals("160.00", text(mine, R.id.tv_month_salary));
        Activity screen = open(mine, R.id.btn_settings, SettingsActivity.class);
        click(screen.getWindow().getDecorView(), R.id.sw_day_subsidy);
        click(screen.getWindow().getDecorView(), R.id.sw_one_time_save);
        assertTrue(AppPreferences.isDaySubsidyEnabled(context));
        assertTrue(AppPreferences.isOneTimeSaveEnabled(context));
        // The open Mine tab counts the day subsidy now (event 1018).
        assertEquals("190.00", text(mine, R.id.tv_month_salary));
    }

    @Test
    public void policyPagesOpenFromAssetsAndBackWalksHistory() throws Exception {
        View mine = mine();
        int[] rows = {R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.tv_third_party_information_sharing_list, R.id.tv_personal_info_collect_list};
        String[] urls = {PolicyUrls.USER_AGREEMENT_URL, PolicyUrls.PRIVACY_POLICY_URL, PolicyUrls.THIRD_PARTY_SHARING_URL, PolicyUrls.PERSONAL_INFO_LIST_URL};
        for (int i = 0; i < rows.length; i++) {
            click(mine, rows[i]);
            Intent intent = shadowOf(main).getNextStartedActivity();
            String title = text(mine, rows[i]);
            // Each row's own text is passed as the page title.
            assertEquals(title, intent.getStringExtra("title"));
            assertEquals(urls[i], intent.getStringExtra("url"));
            try (InputStream page = context.getAssets().open(urls[i].substring("file:///android_asset/".length()))) {
                // The \A delimiter makes next() return the whole page, which must carry the same
                // title.
                assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("<title>" + title + "</title>"));
            }
        }
        click(mine, R.id.tv_privacy_policy);
        Activity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("隐私政策", text(web.getWindow().getDecorView(), R.id.tv_title));
        ViewGroup container = web.findViewById(R.id.ll_container);
        // The WebView is the last child of the container.
        WebView page = (WebView) container.getChildAt(container.getChildCount() - 1);
        assertEquals(PolicyUrls.PRIVACY_POLICY_URL, shadowOf(page).getLastLoadedUrl());
        // A followed link (the shadow WebView keeps no history of its own), then back walks to the policy.
        shadowOf(page).pushEntryToHistory(PolicyUrls.PRIVACY_POLICY_URL);
        shadowOf(page).pushEntryToHistory(PolicyUrls.USER_AGREEMENT_URL);
        // Back is consumed (onKeyDown returns true) and calls goBack once, instead of closing the
        // screen.
        assertTrue(web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(page).getGoBackInvocations());
    }

    @Test
    public void logoutAndUnregisterClearTheUser() {
        // A VIP user shows as VIP with the expiry date in the info line.
        login("{\"id\":7,\"token\":\"t\",\"vip\":true,\"vipDate\":\"2099-12-31\"}");
        View mine = mine();
        assertEquals("VIP会员", text(mine, R.id.tv_name));
        assertEquals("2099-12-31", text(mine, R.id.tv_info));
        int[] buttons = {R.id.btn_logout, R.id.ll_unregister};
        for (int button : buttons) {
            click(mine, button);
            // The action only goes through after the confirm button in the logout_dialog fragment
            // is pressed.
            click(main.getSupportFragmentManager().findFragmentByTag("logout_dialog").getView(), R.id.btn_confirm);
            // Idling for 2000 ms lets delayed main-looper tasks run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertNull(UserSession.getUser());
            assertEquals("未登录", text(mine, R.id.tv_name));
            assertEquals(View.GONE, mine.findViewById(R.id.ll_logout).getVisibility());
            // Home's avatar and the VIP page follow too.
            ImageView avatar = main.findViewById(R.id.iv_avatar);
            assertEquals(R.drawable.ic_avatar, shadowOf(avatar.getDrawable()).getCreatedFromResId());
            VipActivity vip = open(mine, R.id.rl_vip_container, VipActivity.class);
            assertEquals("未登录", text(vip.getWindow().getDecorView(), R.id.tv_name));
            // A user is logged back in so the second button, unregister, has one to clear.
            login("{\"id\":7,\"token\":\"t\",\"vip\":false}");
        }
    }

    @Test
    public void versionRowSaysUpToDate() {
        click(mine(), R.id.versionLayout);
        // The version row answers with an up-to-date toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
