package com.taotao.recordworktime;

import app.config.LoginConfig;
import app.config2.AdSwitches;
import app.config2.ConfigManager;
import app.config2.GlobalParams;
import app.config2.InitManager;
import app.util.ContextHolder;
import util.ChannelUtils;

import com.taotao.utils.toast.demo.ToastApplication;

/**
 * The app's Application: the toast setup of ToastApplication, then the process-wide context, the
 * remote config, the start-up init and the compliance config from the app's server.
 */
public class App extends ToastApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.setContext(this);
        // LoginApi's request header reads it.
        LoginConfig.setName(getString(R.string.app_name));
        ConfigManager.getInstance().fetchAppConfig(this, null);
        InitManager.getInstance().initWithDefaults(this, GlobalParams.baseUrl, ChannelUtils.getChannel(this), null);
        AdSwitches.getInstance(this).checkCompliance();
    }
}
