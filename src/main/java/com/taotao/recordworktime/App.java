package com.taotao.recordworktime;

import app.util.ContextHolder;

import com.taotao.utils.toast.demo.ToastApplication;

/**
 * The app's Application: the toast setup of ToastApplication, then the process-wide context.
 */
public class App extends ToastApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
    }
}
