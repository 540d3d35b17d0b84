/*
 * Tests the PIN entry screen. An empty first field, an empty confirmation and mismatched entries
 * each set an error on a field, show no toast and leave the stored PIN unchanged. Two equal PINs
 * are stored under pin in the private file named one, then the screen shows a success toast and
 * opens MainActivity.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecurityPinTest {
    private SecurityPin screen;
    private EditText one;
    private EditText two;

    @Before
    public void open() {
        screen = Robolectric.buildActivity(SecurityPin.class).setup().get();
        one = screen.findViewById(R.id.securitypin_pin1);
        two = screen.findViewById(R.id.securitypin_pin2);
    }

    /**
     * Errors are cleared before each click, so an assertion sees only the error set by that
     * confirm.
     */
    private void confirm(String first, String second) {
        one.setText(first);
        two.setText(second);
        one.setError(null);
        two.setError(null);
        screen.findViewById(R.id.securitypin_confirm).performClick();
    }

    @Test
    public void eachWrongEntryShowsItsErrorAndKeepsTheSavedPin() {
        screen.getSharedPreferences("one", 0).edit().putString("pin", "2580").commit();
        // With the first field empty, the error lands on the first field.
        confirm("", "1234");
        assertEquals("PIN must have 4 digits", one.getError().toString());
        confirm("1234", "");
        assertEquals("Please Confirm", two.getError().toString());
        confirm("1234", "4321");
        assertEquals("PIN not matched", two.getError().toString());
        // None of the three wrong entries shows a toast.
        assertNull(ShadowToast.getLatestToast());
        // The PIN written before the test survives all three rejected entries.
        assertEquals("2580", screen.getSharedPreferences("one", 0).getString("pin", null));
    }

    @Test
    public void twoEqualPinsAreSaved() {
        confirm("2580", "2580");
        assertEquals("Pin set Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("2580", screen.getSharedPreferences("one", 0).getString("pin", null));
        assertEquals(MainActivity.class.getName(), FirstScreenTest.next(screen));
    }
}
