/*
 * Shows the membership purchase screen: four price rows with one selected at a time, a looping
 * gift animation and the current user's status. The choice is held in selectedPrice; a click on a
 * row changes it and updateSelectionUi repaints the rows and the total. The pay buttons map that
 * price to a product name and two ids and pass them to VipLandingActivity, but only for a
 * logged-in user from UserSession who is not yet VIP. EventBus messages, received between
 * registering in onCreate and unregistering in onDestroy, close the screen or refresh the user
 * status.
 */
package com.taotao.recordworktime.ui.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import config.PolicyUrls;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import event.EventMessage;
import app.core.UserSession;
import util.DensityUtil;
import util.ToastUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.airbnb.lottie.LottieAnimationView;
import com.gyf.immersionbar.ImmersionBar;
import com.taotao.core.base.BaseActivity;
import com.taotao.recordworktime.R;
import com.taotao.recordworktime.ui.dialog.LoginDialog;

import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseActivity {

  /**
   * Public and static, so every instance shares them; selectedPrice and the branches in
   * buySelected compare against these exact values, and because the four prices differ, a
   * selection matches at most one row.
   */
  public static float priceForever = 26.8f;
  public static float priceYear = 16.8f;
  public static float priceSeason = 8.8f;
  public static float priceMonth = 3.8f;

  @BindView(R.id.lav_forever)
  LottieAnimationView lav_forever;
  @BindView(R.id.ll_header)
  View ll_header;
  @BindView(R.id.ll_forever)
  LinearLayout ll_forever;
  @BindView(R.id.tv_forever_title)
  TextView tv_forever_title;
  @BindView(R.id.tv_forever_money)
  TextView tv_forever_money;
  @BindView(R.id.ll_year)
  LinearLayout ll_year;
  @BindView(R.id.tv_year_title)
  TextView tv_year_title;
  @BindView(R.id.tv_year_money)
  TextView tv_year_money;
  @BindView(R.id.ll_season)
  LinearLayout ll_season;
  @BindView(R.id.tv_season_title)
  TextView tv_season_title;
  @BindView(R.id.tv_season_money)
  TextView tv_season_money;
  @BindView(R.id.ll_month)
  LinearLayout ll_month;
  @BindView(R.id.tv_month_title)
  TextView tv_month_title;
  @BindView(R.id.tv_month_money)
  TextView tv_month_money;
  @BindView(R.id.tv_vip_agreement)
  TextView tv_vip_agreement;
  @BindView(R.id.tv_select_money)
  TextView tv_select_money;
  @BindView(R.id.tv_name)
  TextView tv_name;
  @BindView(R.id.tv_info)
  TextView tv_info;

  private Unbinder unbinder;
  /**
   * Holds one of the four prices, starting at priceForever, and stands for which row is chosen.
   */
  private float selectedPrice = priceForever;

  public static void start(Context context) {
    Intent intent = new Intent(context, VipActivity.class);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vip);
    // Binding has to come first, because every call below uses bound views.
    unbinder = ButterKnife.bind(this);

    ImmersionBar.with(this).init();
    adjustHeaderMargin();

    // EventBus throws if a subscriber that is already registered registers again, so the check
    // guards the call.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }

    playGiftAnimation();
    updateSelectionUi();
    refreshUserInfo();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Releases the view references and click listeners before the activity leaves the EventBus.
    if (null != unbinder) {
      unbinder.unbind();
    }

    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * MAIN delivers on the UI thread, so the handlers can touch views; codes other than 1006 and
   * 1004 are ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventMessage eventMessage) {
    switch (eventMessage.getCode()) {
      case 1006:
        finish();
        break;
      case 1004:
        refreshUserInfo();
        break;
    }
  }

  @OnClick({R.id.ll_header, R.id.ll_forever, R.id.ll_year, R.id.ll_season, R.id.ll_month, R.id.tv_vip_agreement, R.id.tv_pay_btn, R.id.tv_ok_btn2, R.id.tv_do_btn, R.id.tv_login_btn})
  public void onViewClicked(View view) {
    // A click on a row only changes the selection and repaints; a purchase starts only from the
    // pay buttons.
    switch (view.getId()) {
      case R.id.ll_header:
        finish();
        break;
      case R.id.ll_forever:
        selectedPrice = priceForever;
        updateSelectionUi();
        break;
      case R.id.ll_year:
        selectedPrice = priceYear;
        updateSelectionUi();
        break;
      case R.id.ll_season:
        selectedPrice = priceSeason;
        updateSelectionUi();
        break;
      case R.id.ll_month:
        selectedPrice = priceMonth;
        updateSelectionUi();
        break;
      case R.id.tv_vip_agreement:
        WebActivity.start(context, "会员服务协议", PolicyUrls.agreementUrl);
        break;
      // tv_pay_btn and tv_ok_btn2 both buy the selected row, while tv_do_btn always buys the
      // lifetime product, whatever row is selected.
      case R.id.tv_pay_btn:
      case R.id.tv_ok_btn2:
        buySelected();
        break;
      case R.id.tv_do_btn:
        buyForever();
        break;
      case R.id.tv_login_btn:
        // For a user who is already logged in, this button does nothing.
        if (null == UserSession.getUser()) {
          LoginDialog.newInstance().show(context, "show_login");
        }
        break;
    }
  }

  private void adjustHeaderMargin() {
    View header = findViewById(R.id.ll_header);
    // The cast holds only while ll_header sits in a RelativeLayout; its top margin becomes the
    // status bar height.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) header
        .getLayoutParams();
    layoutParams.topMargin = DensityUtil.getStatusBarHeight(context);
    header.setLayoutParams(layoutParams);
  }

  private void buyForever() {
    if (null == UserSession.getUser()) {
      ToastUtils.show(context, "您尚未登录");
      LoginDialog.newInstance().show(context, "show_login");
      return;
    }

    if (UserSession.getUser().isVip()) {
      ToastUtils.show(context, "您已经是VIP会员啦");
      return;
    }

    // Uses the same product ids as the else branch in buySelected, with price text from
    // priceForever, "26.8".
    VipLandingActivity.start(context, "终生会员", "75", "70", String.valueOf(priceForever));
  }

  private void buySelected() {
    // A logged-out user gets a toast and the login dialog, and a VIP gets only a toast; neither
    // reaches VipLandingActivity.
    if (null == UserSession.getUser()) {
      ToastUtils.show(context, "您尚未登录");
      LoginDialog.newInstance().show(context, "show_login");
      return;
    }

    if (UserSession.getUser().isVip()) {
      ToastUtils.show(context, "您已经是VIP会员啦");
      return;
    }

    // the selected price decides which product is bought
    String goodName, aliGoodId, wxGoodId;
    // Exact float comparison works here because selectedPrice is only ever assigned from these
    // fields. For example, picking the season row stores 8.8f, which takes the second branch and
    // passes ids "73" and "68" with price text "8.8". The else branch covers priceForever.
    if (selectedPrice == priceYear) {
      goodName = "年卡会员";
      aliGoodId = "74";
      wxGoodId = "69";
    } else if (selectedPrice == priceSeason) {
      goodName = "季卡会员";
      aliGoodId = "73";
      wxGoodId = "68";
    } else if (selectedPrice == priceMonth) {
      goodName = "月卡会员";
      aliGoodId = "72";
      wxGoodId = "67";
    } else {
      goodName = "终生会员";
      aliGoodId = "75";
      wxGoodId = "70";
    }

    VipLandingActivity.start(context, goodName, aliGoodId, wxGoodId, String.valueOf(selectedPrice));
  }

  private void playGiftAnimation() {
    // A running animation is cancelled first, so the gift.json asset starts fresh; INFINITE then
    // keeps it looping while the screen is shown.
    if (lav_forever.isAnimating()) {
      lav_forever.cancelAnimation();
    }

    lav_forever.setAnimation("gift.json");
    lav_forever.setRepeatCount(ValueAnimator.INFINITE);
    lav_forever.playAnimation();
  }

  private void updateSelectionUi() {
    // A row whose price equals selectedPrice gets the red background and dark text, and every
    // other row gets gray with minor text, so only the chosen row stands out.
    ll_forever.setBackgroundResource(
        selectedPrice == priceForever ? R.drawable.background_vip_red_bottom :
            R.drawable.background_vip_gray_bottom);
    tv_forever_title.setTextColor(getResources().getColor(
        selectedPrice == priceForever ? R.color.text_dark : R.color.text_minor));
    tv_forever_money.setTextColor(getResources().getColor(
        selectedPrice == priceForever ? R.color.text_dark : R.color.text_minor));
    ll_year.setBackgroundResource(
        selectedPrice == priceYear ? R.drawable.background_vip_red_bottom :
            R.drawable.background_vip_gray_bottom);
    tv_year_title.setTextColor(getResources()
        .getColor(selectedPrice == priceYear ? R.color.text_dark : R.color.text_minor));
    tv_year_money.setTextColor(getResources()
        .getColor(selectedPrice == priceYear ? R.color.text_dark : R.color.text_minor));
    ll_season.setBackgroundResource(
        selectedPrice == priceSeason ? R.drawable.background_vip_red_bottom :
            R.drawable.background_vip_gray_bottom);
    tv_season_title.setTextColor(getResources()
        .getColor(selectedPrice == priceSeason ? R.color.text_dark : R.color.text_minor));
    tv_season_money.setTextColor(getResources()
        .getColor(selectedPrice == priceSeason ? R.color.text_dark : R.color.text_minor));
    ll_month.setBackgroundResource(
        selectedPrice == priceMonth ? R.drawable.background_vip_red_bottom :
            R.drawable.background_vip_gray_bottom);
    tv_month_title.setTextColor(getResources()
        .getColor(selectedPrice == priceMonth ? R.color.text_dark : R.color.text_minor));
    tv_month_money.setTextColor(getResources()
        .getColor(selectedPrice == priceMonth ? R.color.text_dark : R.color.text_minor));

    // String.valueOf turns the float into text such as "16.8", which is shown after the yuan sign.
    tv_select_money.setText("￥"+String.valueOf(selectedPrice));
  }

  private void refreshUserInfo() {
    // There are three states: not logged in, VIP with its date text, and logged in but not VIP;
    // both non-VIP states show the same info text.
    if (null == UserSession.getUser()) {
      tv_name.setText("未登录");
      tv_info.setText("去除所有广告");
    } else if (UserSession.getUser().isVip()) {
      tv_name.setText("VIP会员");
      tv_info.setText(UserSession.getUser().getVipDate());
    } else {
      tv_name.setText("普通用户");
      tv_info.setText("去除所有广告");
    }
  }
}
