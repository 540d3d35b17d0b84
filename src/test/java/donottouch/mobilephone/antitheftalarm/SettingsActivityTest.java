/*
 * Tests the settings screen. Checking setpin stores true and opens SecurityPin, and text saved in
 * the alerty preference is what Alarm shows.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void turningSetpinOnOpensSecurityPin() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // PreferenceActivity binds its list through a posted message, so the looper is idled
        // before any item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        CheckBoxPreference setpin = (CheckBoxPreference) settings.findPreference("setpin");
        // Clicks the list row at setpin's order position. This toggles the checkbox and fires its
        // change listener.
        settings.getListView().performItemClick(null, setpin.getOrder(), 0);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(settings).getBoolean("setpin", false));
        assertEquals(SecurityPin.class.getName(), FirstScreenTest.next(settings));
    }

    @Test
    public void alarmShowsTheAlertMessageSetHere() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ((EditTextPreference) settings.findPreference("alerty")).setText("Call 555 0100");
        // Alarm's siren needs media info under Robolectric, as in AlarmTest.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Alarm alarm = Robolectric.buildActivity(Alarm.class).setup().get();
        assertEquals("Call 555 0100", ((TextView) alarm.findViewById(R.id.textview_alertmessage)).getText().toString());
    }
}
