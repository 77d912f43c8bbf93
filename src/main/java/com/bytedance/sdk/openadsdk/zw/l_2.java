package com.bytedance.sdk.openadsdk.zw;

import android.media.AudioFocusRequest;

/**
 * 创建音频焦点请求的 Builder（API 26 及以上）
 */
public class l_2 {

    public static AudioFocusRequest.Builder a(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
