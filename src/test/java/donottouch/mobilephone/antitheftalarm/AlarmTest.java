/*
 * Robolectric tests of the Alarm activity. Without a PIN, opening Alarm stops SecurityService,
 * shows the saved alert text and plays a looping siren; it ignores Back and volume-down, and the
 * stop button releases the player and opens MainActivity. With setpin on, the stop button is
 * hidden and only the saved PIN ends the alarm. Recreating the activity releases the old siren and
 * starts a new one.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmTest {

    /**
     * ShadowMediaPlayer needs media info for a data source before it can prepare it. This gives
     * every source a 1000 ms duration and no preparation delay, so Alarm's player can start during
     * setup.
     */
    @Before
    public void sirenLoads() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * Reads the alert text Alarm displays.
     */
    private static String message(Alarm alarm) {
        return ((TextView) alarm.findViewById(R.id.textview_alertmessage)).getText().toString();
    }

    @Test
    public void ringsWithTheAlertMessageUntilStop() {
        // Stored in default preferences under alerty, where Alarm reads its message.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("alerty", "Give my phone back").commit();
        Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
        // Alarm stops the motion service as soon as it opens.
        assertEquals(SecurityService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals("Give my phone back", message(alarm));
        assertTrue(alarm.mp.isPlaying());
        assertTrue(alarm.mp.isLooping());

        // Back must not finish the activity, and volume-down is consumed (dispatchKeyEvent returns
        // true) with an explanatory toast.
        alarm.onBackPressed();
        assertFalse(alarm.isFinishing());
        assertTrue(alarm.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
        assertEquals("Volume Keys Are Disabled For Security", ShadowToast.getTextOfLatestToast());

        alarm.findViewById(R.id.stop).performClick();
        // After stop, the mp field is null and MainActivity is the next activity started.
        assertNull(alarm.mp);
        assertEquals(MainActivity.class.getName(), FirstScreenTest.next(alarm));
    }

    @Test
    public void recreatingReleasesTheOldSiren() {
        ActivityController<Alarm> controller = Robolectric.buildActivity(Alarm.class).setup();
        MediaPlayer first = controller.get().mp;
        // recreate sends the old instance through onDestroy. Its player must reach END, the state
        // after release, while the new instance plays its own.
        controller.recreate();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(controller.get().mp.isPlaying());
    }

    @Test
    public void withPinOnlyTheSavedPinStopsIt() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("setpin", true).commit();
        RuntimeEnvironment.getApplication().getSharedPreferences("one", 0).edit().putString("pin", "1234").commit();
        Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
        // alerty is unset here, so Alarm shows its default text.
        assertEquals("No alert Message", message(alarm));
        assertEquals(View.INVISIBLE, alarm.findViewById(R.id.stop).getVisibility());
        EditText pin = alarm.findViewById(R.id.alarm_edittext);
        shadowOf(alarm).setCurrentFocus(pin);

        // A wrong PIN shows a toast and leaves the siren playing.
        pin.setText("9999");
        alarm.findViewById(R.id.alarm_buttonok).performClick();
        assertEquals("Password not matched...Please enter correct password", ShadowToast.getTextOfLatestToast());
        assertTrue(alarm.mp.isPlaying());

        pin.setText("1234");
        alarm.findViewById(R.id.alarm_buttonok).performClick();
        assertNull(alarm.mp);
        assertEquals(MainActivity.class.getName(), FirstScreenTest.next(alarm));
    }
}
