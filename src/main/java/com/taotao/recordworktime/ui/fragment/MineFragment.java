/*
 * Drives the profile tab: it shows the app version, an hours and pay summary for the current
 * cycle, the login/VIP state and an optional banner ad, and routes taps to other screens and
 * dialogs. initViews fills everything once, onEvent refreshes the stats or the user header when
 * the event bus posts matching codes, and onResume reloads the ad on each return. Stats are built
 * from WorkTimeRepository and SubsidyFineManager over the cycle bounds from CircleDateUtils. The
 * logout and unregister dialogs share one progress dialog field, and both end by clearing
 * UserSession and posting code 1005, which comes back through onEvent to redraw the header.
 */
package com.taotao.recordworktime.ui.fragment;

import event.EventMessage;
import event.EventPoster;

import ad.AdManager;
import ad.AdSlot;
import app.config2.ConfigHelper;
import config.PolicyUrls;

import util.DensityUtil;
import app.core.ThreadUtils;
import util.ToastUtils;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import util.ChannelUtils;

import app.calendar.CircleDateUtils;
import app.core.UserSession;
import app.payroll.SubsidyFineManager;
import app.payroll.WorkTimeRepository;

import butterknife.BindView;
import butterknife.OnClick;

import com.taotao.framework.base.BaseFragment;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.core.persistence.db.bean.DaySubsidyFine;
import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;
import com.taotao.recordworktime.core.persistence.db.bean.WorkTime;
import com.taotao.recordworktime.ui.activity.AddPriceActivity;
import com.taotao.recordworktime.ui.activity.CircleDateActivity;
import com.taotao.recordworktime.ui.activity.DefaultWorkPriceActivity;
import com.taotao.recordworktime.ui.activity.SettingsActivity;
import com.taotao.recordworktime.ui.activity.VipActivity;
import com.taotao.recordworktime.ui.activity.WebActivity;
import com.taotao.recordworktime.ui.dialog.LogoutDialog;
import com.taotao.recordworktime.ui.dialog.UnRegisterDialog;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;

import adloader.SplashAdLoader;

import prefs.AppPreferences;

public class MineFragment extends BaseFragment {
    /**
     * The pattern keeps at least two integer digits and exactly two decimals: 7.5 becomes "07.50"
     * and 125.456 becomes "125.46". It is one shared static instance, and DecimalFormat is not
     * synchronized, so it is only used from the thread that updates these views.
     */
    private static final DecimalFormat decimalFormat;
    static {
        decimalFormat = new DecimalFormat("#00.00");
    }
    /**
     * Created lazily by showProgress and set back to null by dismissProgressDialog, so at most one
     * instance is held at a time.
     */
    private ProgressDialog progressDialog;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_cur_version)
    TextView tv_cur_version;
    @BindView(R.id.tv_month_hours)
    TextView tv_month_hours;
    @BindView(R.id.tv_month_salary)
    TextView tv_month_salary;
    @BindView(R.id.rl_ad_container)
    RelativeLayout rl_ad_container;
    @BindView(R.id.fl_ad)
    FrameLayout fl_ad;

    @BindView(R.id.rl_vip_container)
    RelativeLayout rl_vip_container;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.ll_logout)
    View ll_logout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(View root) {
        // The version name gets a "V" prefix, so a name of 1.2.3 is shown as "V1.2.3".
        tv_cur_version.setText("V" + ChannelUtils.getVersionName(getContext()));
        updateMonthStats();
        adjustVipContainerWidth();
        updateUserDisplay();
    }

    @Override
    public void onEvent(EventMessage eventMessage) {
        // The first four groups of codes all trigger the same stats recomputation, and the last
        // group only redraws the name, info line and logout row. Any other code is ignored.
        switch (eventMessage.getCode()) {
            case 1000:
            case 1008:
            case 1016:
                updateMonthStats();
                break;
            case 1002:
            case 1017:
                updateMonthStats();
                break;
            case 1003:
            case 1018:
                updateMonthStats();
                break;
            case 1007:
            case 1009:
                updateMonthStats();
                break;
            case 1004:
            case 1005:
            case 1006:
                updateUserDisplay();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume rather than once in initViews, so a VIP or config change made
        // elsewhere takes effect when the user returns to this tab.
        showBannerAd();
    }

    private void showBannerAd() {
        // The remote flag "mine" defaults to true, so the ad slot shows unless config turns it
        // off. VIP2 users also get the container hidden before any loader is created.
        if(ConfigHelper.getBoolConfig(context, "mine", true)){
            if(UserSession.isVip2()){
                rl_ad_container.setVisibility(View.GONE);
                return;
            }
            rl_ad_container.setVisibility(View.VISIBLE);
            SplashAdLoader loader = new SplashAdLoader();
            // Each call creates a new loader that fills fl_ad with a 320x50 banner for the main
            // slot.
            loader.load(getActivity(), fl_ad, AdManager.BANNER, AdSlot.MAIN, 320, 50);
        }else {
            rl_ad_container.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_avatar, R.id.btn_addPrice, R.id.tv_privacy_policy,
            R.id.tv_user_agreement,R.id.tv_third_party_information_sharing_list,
            R.id.tv_personal_info_collect_list,
            R.id.btn_default_price,R.id.rl_vip_container,R.id.versionLayout,R.id.tv_extra_option,R.id.btn_settings,R.id.btn_logout,R.id.rl_circle_date,R.id.ll_unregister})
    public void onViewClicked(View view) {
        // An id listed in @OnClick that has no case here, such as tv_extra_option, falls to
        // default and does nothing. The avatar case is also a no-op.
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                WebActivity.start(context,"用户协议", PolicyUrls.USER_AGREEMENT_URL);
                break;
            case R.id.tv_privacy_policy:
                WebActivity.start(context,"隐私政策",PolicyUrls.PRIVACY_POLICY_URL);
                break;
            case R.id.tv_third_party_information_sharing_list:
                WebActivity.start(context,"第三方信息共享清单",PolicyUrls.THIRD_PARTY_SHARING_URL);
                break;
            case R.id.tv_personal_info_collect_list:
                WebActivity.start(context,"个人信息收集清单",PolicyUrls.PERSONAL_INFO_LIST_URL);
                break;
            case R.id.btn_addPrice:
                AddPriceActivity.start(context);
                break;
            case R.id.versionLayout:
                ToastUtils.show(context,"当前已是最新版本");
                break;
             case R.id.btn_logout:
                 showLogoutDialog();
                 break;
             case R.id.ll_unregister:
                 showUnRegisterDialog();
                 break;
             case R.id.rl_circle_date:
                 CircleDateActivity.start(context);
                 break;
             case R.id.iv_avatar:
                 break;
            case R.id.btn_default_price:
                DefaultWorkPriceActivity.start(context);
                break;
            case R.id.btn_settings:
                //设置
                context.startActivity(new Intent(context, SettingsActivity.class));
                break;
            case R.id.rl_vip_container:
                openVipPage();
                break;
            default:
                break;
        }
    }

    private void openVipPage() {
        // A VIP user stays on this screen, while a null user or a non-VIP user is sent to the
        // purchase page.
        if(UserSession.getUser()!=null&&UserSession.getUser().isVip()){
            return;
        }
        VipActivity.start(context);
    }

    private void adjustVipContainerWidth() {
        // The cast requires the container's parent to be a LinearLayout, and any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rl_vip_container.getLayoutParams();
        // The width is the screen width minus 32dp converted to pixels, so the container spans the
        // screen less a fixed inset.
        layoutParams.width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context,32f);
        rl_vip_container.setLayoutParams(layoutParams);
    }


    private void showProgress(String tips){
        // The message is set only when the dialog is first built, so a second call before
        // dismissProgressDialog reuses the old dialog with its old text.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(tips);
            // Because the dialog is not cancelable, the user cannot back out while the delayed
            // logout or unregister is pending. Only dismissProgressDialog closes it.
            progressDialog.setCancelable(false);

        }
        progressDialog.show();
    }

    private void dismissProgressDialog(){
        if(progressDialog==null){
            return;
        }
        progressDialog.dismiss();
        progressDialog.cancel();
        // Clearing the field makes the next showProgress build a fresh dialog that carries its new
        // message.
        progressDialog = null;
    }
    private void showLogoutDialog(){
        LogoutDialog logoutDialog = LogoutDialog.newInstance();
        logoutDialog.setListener(new LogoutDialog.LogoutListener() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onConfirmClicked() {
                showProgress("退出登录中...");
                // The session is cleared after a fixed 2000 ms delay, and the progress dialog
                // stays up for that whole time.
                ThreadUtils.runDelayed(()->{
                    logout();
                },2000L);

            }

            private void logout() {
                // The order matters: the session is cleared before updateUserDisplay so the header
                // falls to the logged-out branch. Event 1005 then lets other listeners, including
                // this fragment's onEvent, react.
                UserSession.clearUser();
                updateUserDisplay();
                dismissProgressDialog();
                EventPoster.post(1005);
            }
        });
        logoutDialog.show(context,"logout_dialog");
    }
    private void updateMonthStats() {
        // Offset 0 selects the current cycle. Its start and end bound the work time query and both
        // daily entry queries.
        Calendar start = CircleDateUtils.getCycleStart(context, 0);
        Calendar end = CircleDateUtils.getCycleEnd(context, 0);
        List<WorkTime> workTimes = WorkTimeRepository.getInstance(context).getWorkTimesInRange(context, WorkTime.toDateInt(start), WorkTime.toDateInt(end));
        // Integer division by 100 drops the last two decimal digits of the start date value, and
        // the result is the key used to look up both the fine total and the subsidy total.
        float finesTotal = SubsidyFineManager.getInstance(context).getFineTotal(WorkTime.toDateInt(start) / 100);
        float subsidiesTotal = SubsidyFineManager.getInstance(context).getSubsidyTotal(WorkTime.toDateInt(start) / 100);
        // With no work times, the salary is just the subsidy total minus the fine total,
        // concatenated as a raw float: 50.0 and 20.0 give "30.0元". Daily entries are not included
        // on this path.
        if(workTimes==null||workTimes.size()==0){
            tv_month_hours.setText("0时");
            // subsidiesTotal is added and finesTotal subtracted, the same signs as the final sum
            // at the end.
            tv_month_salary.setText((subsidiesTotal-finesTotal)+"元");
            return;
        }
        int totalDuration = 0;
        float totalPrice = 0.0f;
        for (WorkTime workTime : workTimes) {
            WorkPrice workPrice = WorkTimeRepository.getInstance(context).getWorkPrice(context, workTime.getWorkPriceId());
            totalDuration += workTime.getDuration();
            // Each entry contributes duration/60 times its price value, so 90 at value 20 adds 1.5
            // × 20 = 30.0. The double result is narrowed back to float by +=.
            totalPrice += workTime.getDuration() * 1.0 / 60 * workPrice.getValue();
        }
        // daily entries of type 0 are added, type 1 are deducted
        float addedSum = 0.0f;
        // Daily subsidies count only when they are enabled in preferences, and a null or empty
        // list leaves the sum at 0.
        if(AppPreferences.isDaySubsidyEnabled(context)){
            List<DaySubsidyFine> subsidyFines = WorkTimeRepository.getInstance(context).getDaySubsidyFines(context, WorkTime.toDateInt(start), WorkTime.toDateInt(end), 0);
            if(subsidyFines!=null&&subsidyFines.size()!=0){
                for (DaySubsidyFine subsidyFine : subsidyFines) {
                    addedSum += subsidyFine.getValue();
                }
            }
        }
        float deductedSum = 0.0f;
        // Daily fines follow the same rule, queried with type 1 and gated by their own preference.
        if (AppPreferences.isDayFineEnabled(context)) {
            List<DaySubsidyFine> subsidyFines = WorkTimeRepository.getInstance(context).getDaySubsidyFines(context, WorkTime.toDateInt(start), WorkTime.toDateInt(end), 1);
            if(subsidyFines!=null&&subsidyFines.size()!=0){
                for (DaySubsidyFine subsidyFine : subsidyFines) {
                    deductedSum += subsidyFine.getValue();
                }
            }
        }
        // A total of 150 gives 150/60 = 2.5, which is shown as "02.50" with no unit suffix.
        tv_month_hours.setText(decimalFormat.format(totalDuration * 1.0/ 60));
        // Pay minus fine total, plus subsidy total, plus daily subsidies, minus daily fines: 30 -
        // 20 + 50 + 10 - 5 = 65, shown as "65.00".
        tv_month_salary.setText(decimalFormat.format((totalPrice - finesTotal+subsidiesTotal + addedSum - deductedSum)));
    }

    private void updateUserDisplay() {
        // There are three states: no user, where the logout row is hidden; a VIP user, whose info
        // line shows getVipDate; and an ordinary user. getUser is called again for each check.
        if(UserSession.getUser()==null){
            tv_name.setText("未登录");
            tv_info.setText("登录并开通免广告会员");
            ll_logout.setVisibility(View.GONE);
            return;
        }
        if(UserSession.getUser().isVip()){
            tv_name.setText("VIP会员");
            tv_info.setText(UserSession.getUser().getVipDate());
            ll_logout.setVisibility(View.VISIBLE);
            return;
        }
        tv_name.setText("普通用户");
        tv_info.setText("去开通免广告会员");
        ll_logout.setVisibility(View.VISIBLE);
    }

    private void showUnRegisterDialog() {
        UnRegisterDialog unRegisterDialog = UnRegisterDialog.newInstance();
        unRegisterDialog.setListener(new UnRegisterDialog.UnRegisterListener() {
            @Override
            public void onCancelClicked() {

            }

            @Override
            public void onConfirmClicked() {
                showProgress("注销中...");
                ThreadUtils.runDelayed(()->{
                    unRegister();
                },2000L);

            }

            // This follows the same sequence as logout: the session is cleared locally, the header
            // is redrawn, the progress dialog closes and event 1005 is posted.
            private void unRegister() {
                UserSession.clearUser();
                updateUserDisplay();
                dismissProgressDialog();
                EventPoster.post(1005);
            }
        });
        // Shown under the same fragment tag, "logout_dialog", as the logout dialog.
        unRegisterDialog.show(context,"logout_dialog");
    }
}
