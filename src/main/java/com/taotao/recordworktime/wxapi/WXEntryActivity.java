package com.taotao.recordworktime.wxapi;

import com.common.vip.order.ui.BaseWXEntryActivity;

/**
 * desc   : 微信回调 Activity
 */
public class WXEntryActivity extends BaseWXEntryActivity {

}
