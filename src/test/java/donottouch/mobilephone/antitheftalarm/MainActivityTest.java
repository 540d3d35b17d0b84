/*
 * Tests MainActivity. The On/Off toggle starts SecurityService and shows an activated status; a
 * second click stops the service and shows a deactivated status. Back opens FirstScreen.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void toggleStartsAndStopsSecurityService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TextView status = main.findViewById(R.id.textview_status);
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.native_ad_container)).getChildCount());

        // The first click turns security on; both the status text and the service start request
        // are checked.
        main.findViewById(R.id.toggle_OnOFF).performClick();
        assertEquals("Mobile Security is activated", status.getText().toString());
        assertEquals(SecurityService.class.getName(), app.getNextStartedService().getComponent().getClassName());

        // The second click reverses it. getNextStoppedService reads stop requests from a queue
        // separate from start requests.
        main.findViewById(R.id.toggle_OnOFF).performClick();
        assertEquals("Mobile Security is Deactivated", status.getText().toString());
        assertEquals(SecurityService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backOpensFirstScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        // Reuses FirstScreenTest's helper to read the activity opened by Back.
        assertEquals(FirstScreen.class.getName(), FirstScreenTest.next(main));
    }
}
