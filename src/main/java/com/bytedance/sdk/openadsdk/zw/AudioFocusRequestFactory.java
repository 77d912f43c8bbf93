/*
 * Returns a new AudioFocusRequest.Builder for the given gain; callers must first check that the
 * device runs API 26 or above.
 */
package com.bytedance.sdk.openadsdk.zw;

import android.media.AudioFocusRequest;

/**
 * 创建音频焦点请求的 Builder（API 26 及以上）
 */
public class AudioFocusRequestFactory {

    public static AudioFocusRequest.Builder newBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
}
