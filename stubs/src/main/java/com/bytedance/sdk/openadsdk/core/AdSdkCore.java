package com.bytedance.sdk.openadsdk.core;

import android.content.Context;

/**
 * Stand-in for the ad SDK's core service (not served by any registry): holds the context the SDK
 * was started with and the SDK's audio-focus switch, which is off until set.
 */
public class AdSdkCore {
    private static final AdSdkCore INSTANCE = new AdSdkCore();
    private static Context context;
    private boolean audioFocus;

    public static AdSdkCore getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return context;
    }

    /** Starts the stand-in with the app's context and the audio-focus switch. */
    public static void init(Context appContext, boolean audioFocusOn) {
        context = appContext;
        INSTANCE.audioFocus = audioFocusOn;
    }

    public boolean isAudioFocusEnabled() {
        return audioFocus;
    }
}
