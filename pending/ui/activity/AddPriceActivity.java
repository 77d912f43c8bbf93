package com.taotao.recordworktime.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.taotao.recordworktime.core.persistence.db.bean.WorkPrice;

/**
 * PENDING stand-in, only so that HomeFragment compiles before the record-work issue: the real
 * AddPriceActivity is in src/main/java (pom excludes). Delete this file when it comes in.
 */
public class AddPriceActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddPriceActivity.class));
    }

    public static void startWithPrice(Context context, WorkPrice price) {
        start(context);
    }
}
