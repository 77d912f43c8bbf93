package com.taotao.recordworktime.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * PENDING stand-in, only so that SelectWorkPriceDialog compiles before the Mine-tab issue writes
 * the real DefaultWorkPriceActivity. Delete this file when it comes in.
 */
public class DefaultWorkPriceActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, DefaultWorkPriceActivity.class));
    }
}
