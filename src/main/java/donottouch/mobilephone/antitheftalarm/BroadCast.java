/*
 * Broadcast receiver that reads the SIM state on each broadcast and, when the SIM is absent and
 * the "enablesimalert" preference is true, opens the Alarm screen. The ready state and any other
 * state do nothing.
 */
package donottouch.mobilephone.antitheftalarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;

public class BroadCast extends BroadcastReceiver {
    /**
     * Holds the last SIM state read in onReceive.
     */
    int simstate;
    Context context;

    public BroadCast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        TelephonyManager telMgr = (TelephonyManager)
                context.getSystemService(Context.TELEPHONY_SERVICE);

        simstate = telMgr.getSimState();
        switch (simstate) {
            case (TelephonyManager.SIM_STATE_ABSENT):
                SharedPreferences s = PreferenceManager.getDefaultSharedPreferences(context);
                boolean alertmode = s.getBoolean("enablesimalert", false);

                if (alertmode) {
                    Intent in = new Intent(context, Alarm.class);
                    // Needed because the receiver's context is not an Activity, so the alarm has
                    // to start in a new task.
                    in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    in.setAction("android.intent.action.SIM_STATE_CHANGED");
                    context.startActivity(in);

                }
                break;
            case (TelephonyManager.SIM_STATE_READY):
                break;

        }
    }
}
