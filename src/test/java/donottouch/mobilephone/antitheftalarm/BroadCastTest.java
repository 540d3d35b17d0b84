/*
 * Tests the SIM-change receiver. Alarm opens only when the SIM is reported absent and the
 * enablesimalert preference is on; with the alert off, or with the SIM ready, nothing starts.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BroadCastTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sets the shadowed SIM state and the preference, then sends the broadcast. It idles the main
     * looper so the receiver runs before the started activity is read. Returns null when nothing
     * was started.
     */
    private Intent simChanged(int state, boolean alert) {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(state);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enablesimalert", alert).commit();
        app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED"));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so the two calls in one test never
        // see each other's result.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void removedSimWithAlertOnOpensAlarm() {
        assertEquals(Alarm.class.getName(),
                simChanged(TelephonyManager.SIM_STATE_ABSENT, true).getComponent().getClassName());
    }

    @Test
    public void alertOffOrSimReadyOpensNothing() {
        assertNull(simChanged(TelephonyManager.SIM_STATE_ABSENT, false));
        // A ready SIM opens nothing even with the alert on.
        assertNull(simChanged(TelephonyManager.SIM_STATE_READY, true));
    }
}
