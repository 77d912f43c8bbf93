/*
 * Robolectric tests of DeviceUtils: the Wi-Fi MAC address it reports, the activity it tracks as
 * current, and that starting an activity reports success as a boolean.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilsTest {

    @Test
    public void macAddressOfTheWifiConnection() {
        // What Android gives apps for the Wi-Fi MAC address since 6.0.
        assertEquals("02:00:00:00:00:00", DeviceUtils.getMacAddress(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void currentActivityIsTheResumedOne() {
        // setup drives the activity through create, start and resume, so it is the one DeviceUtils
        // must hold as current.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertSame(activity, DeviceUtils.getActivity());
    }

    @Test
    public void startActivityReportsFailureInsteadOfThrowing() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Settings.ACTION_SETTINGS);
        // From the application context without FLAG_ACTIVITY_NEW_TASK the start must return false.
        // addFlags changes the same intent, which must then start.
        assertFalse(DeviceUtils.startActivity(app, intent));
        assertTrue(DeviceUtils.startActivity(app, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }
}
