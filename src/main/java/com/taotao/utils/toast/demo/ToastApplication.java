/*
 * At app start, installs a Toast interceptor that logs each toast, then initializes ToastManager
 * with a ToastProvider style.
 */
package com.taotao.utils.toast.demo;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import toaster.ToastInterceptor;
import toaster.ToastManager;

import toaststyle.ToastProvider;

public class ToastApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        // 设置 Toast 拦截器
        ToastManager.setInterceptor(new ToastInterceptor() {

            @Override
            public boolean onShow(Toast toast, CharSequence text) {
                // Keeps the base class's decision. An intercepted toast is logged at error level,
                // and any other toast's text is logged at info level.
                boolean intercept = super.onShow(toast, text);
                if (intercept) {
                    Log.e("Toast", "空 Toast");
                } else {
                    Log.i("Toast", text.toString());
                }
                return intercept;
            }
        });

        // 初始化 Toast
        ToastManager.init(this, new ToastProvider(this));
    }
}
