/*
 * Shows the preference screen built from the preferences XML. Switching the setpin preference on
 * opens SecurityPin so a PIN can be entered.
 */
package donottouch.mobilephone.antitheftalarm;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        findPreference("setpin").setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                // The cast assumes setpin holds a Boolean, as a checkbox preference does.
                // Returning true lets the new value be stored in both directions; only turning it
                // on opens the PIN screen.
                if ((Boolean) newValue) {
                    startActivity(new Intent(getApplicationContext(), SecurityPin.class));
                }
                return true;
            }
        });
    }
}
