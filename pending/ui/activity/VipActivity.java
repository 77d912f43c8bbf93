package com.taotao.recordworktime.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * PENDING stand-in, only so that MineFragment compiles before the login/VIP issue: the real
 * VipActivity is in src/main/java (pom excludes). Delete this file when it comes in. It shows a
 * blank screen.
 */
public class VipActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, VipActivity.class));
    }
}
