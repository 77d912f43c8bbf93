/*
 * Tests two helpers of the ad package. UrlUtils.rebuild trims a URL and rejoins its query with v
 * first. AudioFocusHelper asks AudioManager for transient focus only after AdSdkCore.init was
 * given true, and gives back the same request.
 */
package com.bytedance.sdk.openadsdk.zw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.bytedance.sdk.openadsdk.core.AdSdkCore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdUtilsTest {

    @Test
    public void urlIsRejoinedWithVFirst() {
        // The input is trimmed, "bad" has no '=' and is dropped, and v=2 moves ahead of x=1.
        assertEquals("https://a.com/p?v=2&x=1", UrlUtils.rebuild(" https://a.com/p?x=1&v=2&bad "));
        assertEquals("https://a.com/p", UrlUtils.rebuild("https://a.com/p"));
        // An '=' inside a value and an empty value are both kept as they are.
        assertEquals("https://a.com/p?s=YQ==", UrlUtils.rebuild("https://a.com/p?s=YQ=="));
        assertEquals("https://a.com/p?e=", UrlUtils.rebuild("https://a.com/p?e="));
        // A null URL gives an empty string.
        assertEquals("", UrlUtils.rebuild(null));
    }

    @Test
    public void audioFocusIsTakenAndGivenBackOnlyWhenTheSwitchIsOn() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        AdSdkCore.init(context, false);
        // With the switch off, requestFocus returns -1 and no request reaches the audio manager.
        assertEquals(-1, new AudioFocusHelper().requestFocus());
        assertNull(shadowOf(audioManager).getLastAudioFocusRequest());

        AdSdkCore.init(context, true);
        AudioFocusHelper focus = new AudioFocusHelper();
        assertEquals(AudioManager.AUDIOFOCUS_REQUEST_GRANTED, focus.requestFocus());
        // The Robolectric shadow records the request that was sent, so its gain and ducking
        // settings can be read back.
        AudioFocusRequest request = shadowOf(audioManager).getLastAudioFocusRequest().audioFocusRequest;
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, request.getFocusGain());
        assertTrue(request.willPauseWhenDucked());
        focus.abandonFocus();
        // abandonFocus hands back the very request object that was used to take focus.
        assertSame(request, shadowOf(audioManager).getLastAbandonedAudioFocusRequest());
    }
}
