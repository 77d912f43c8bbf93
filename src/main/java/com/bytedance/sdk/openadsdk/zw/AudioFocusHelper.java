/*
 * Requests and releases transient audio focus for media playback, but only when the SDK core
 * reports audio focus as enabled at construction; otherwise both calls do nothing and requestFocus
 * returns -1. On API 26 and above, requestFocus keeps the built AudioFocusRequest in a field so
 * that abandonFocus releases that same request. Below API 26, the listener instance identifies the
 * focus holder. requestFocus must run before abandonFocus.
 */
package com.bytedance.sdk.openadsdk.zw;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.sdk.openadsdk.core.AdSdkCore;

/**
 * 处理音频焦点的工具类
 */
public class AudioFocusHelper {
    private boolean enabled = false;
    private AudioManager audioManager;
    private AudioAttributes audioAttributes;
    private AudioManager.OnAudioFocusChangeListener focusChangeListener;
    private AudioFocusRequest focusRequest;

    public AudioFocusHelper() {
        // Read once here, so a later change to the core setting does not affect this instance.
        enabled = AdSdkCore.getInstance().isAudioFocusEnabled();
        if (enabled) {
            // 监听器
            focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                }
            };
            // Stays null when disabled; both request paths below also check for a null manager.
            audioManager = (AudioManager) AdSdkCore.getContext().getSystemService(Context.AUDIO_SERVICE);
        }
    }

    /**
     * 获取焦点
     */
    public int requestFocus() {
        if (!enabled) return -1;
        // Returned unchanged when there is no audio manager; otherwise it holds the manager's
        // request result.
        int result = -1;
        // 设置音频属性
        audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA) // 音频使用方式
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC) // 音频内容类型
                .build();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = AudioFocusRequestFactory.newBuilder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                    .setWillPauseWhenDucked(true) // 被要求降低音量时暂停播放，而不是由系统降低音量
                    .setAcceptsDelayedFocusGain(true) // “音频焦点”请求因“音频焦点”状态变化而被推迟后，应用是否接受稍后的“音频焦点”请求
                    .setOnAudioFocusChangeListener(focusChangeListener) // 请求焦点变化的监听器
                    .setAudioAttributes(audioAttributes) // 音频属性
                    .build();
            // The request is kept in the field because abandonAudioFocusRequest must be given the
            // same object.
            if (audioManager != null) result = audioManager.requestAudioFocus(focusRequest);
        } else {
            if (audioManager != null)
                result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
        return result;
    }

    /**
     * 释放焦点
     */
    public void abandonFocus() {
        if (!enabled) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioManager != null) audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            // The older API matches the holder by listener, so this is the same instance that was
            // passed when focus was requested.
            if (audioManager != null) audioManager.abandonAudioFocus(focusChangeListener);
        }
    }
}
