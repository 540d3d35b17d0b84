/*
 * Tests the first screen. Its native ad container holds one view after setup, and its two buttons
 * open MainActivity and SettingsActivity. Back opens MoreApps, whose buttons fire a market: view
 * intent or finish the activity.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenTest {

    /**
     * Shared by the other test classes. It takes the next started intent off the shadow's queue,
     * so it throws NullPointerException when nothing was started.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsTheAdAndItsButtonsOpenSecurityAndSettings() {
        FirstScreen first = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // The container's single child is already present when setup returns.
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.native_ad_container)).getChildCount());

        first.findViewById(R.id.button_startsecurit).performClick();
        assertEquals(MainActivity.class.getName(), next(first));
        first.findViewById(R.id.button_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), next(first));
    }

    @Test
    public void backOpensMoreAppsWhichOpensTheStoreOrLeaves() {
        FirstScreen first = Robolectric.buildActivity(FirstScreen.class).setup().get();
        first.onBackPressed();
        assertEquals(MoreApps.class.getName(), next(first));

        // Built on its own because Robolectric records the started intent but does not launch the
        // activity.
        MoreApps more = Robolectric.buildActivity(MoreApps.class).setup().get();
        more.findViewById(R.id.moreapps_more).performClick();
        Intent store = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        more.findViewById(R.id.moreapps_exit).performClick();
        // finishAffinity leaves this activity marked as finishing.
        assertTrue(more.isFinishing());
    }
}
