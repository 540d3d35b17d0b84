/*
 * Shows a two-button screen. One button opens the store app's search for a fixed query through a
 * market: URI. The other closes this activity together with the app's screens beneath it.
 */
package donottouch.mobilephone.antitheftalarm;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class MoreApps extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_apps);
        findViewById(R.id.moreapps_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=anti%20theft%20alarm")));
            }
        });
        findViewById(R.id.moreapps_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity finishes this activity and every activity below it in the current
                // task that shares its affinity, so earlier screens close as well.
                finishAffinity();
            }
        });
    }
}
