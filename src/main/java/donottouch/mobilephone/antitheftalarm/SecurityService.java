/*
 * Watches the accelerometer from a started service and opens the Alarm activity once the phone is
 * moved. The first reading after the listener is registered becomes the resting reference. Each
 * later reading is scored by the sum of its absolute per-axis differences from that reference.
 * Above the threshold, the listener is removed and Alarm is launched in a new task. onDestroy also
 * removes the listener, so stopping the service ends the watch.
 */
package donottouch.mobilephone.antitheftalarm;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

public class SecurityService extends Service implements SensorEventListener {
    /**
     * Applied to the summed per-axis change. Reference (0, 0, 9.8) and reading (3, 1, 9.8) sum to
     * 4.0 and trip it; (0.5, 0.5, 10) sums to about 1.2 and does not.
     */
    private static final float THRESHOLD = 1.5f;
    private SensorManager sensorManager;
    /**
     * Null until the first event arrives and never reset afterwards, so a repeated start of the
     * same instance keeps the old reference.
     */
    private float[] first;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_NORMAL);
        // With START_STICKY, a service killed by the system is recreated as a new instance, which
        // takes a fresh reference reading.
        return START_STICKY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (first == null) {
            // Cloned because the framework owns the event object and may overwrite its values
            // array for later events.
            first = event.values.clone();
            return;
        }
        float moved = 0;
        for (int i = 0; i < 3; i++) {
            moved += Math.abs(event.values[i] - first[i]);
        }
        if (moved > THRESHOLD) {
            // Unregistering first stops later readings from launching Alarm again, while the
            // service itself keeps running.
            sensorManager.unregisterListener(this);
            Intent in = new Intent(this, Alarm.class);
            // A Service has no task of its own, so starting an activity from it needs this flag.
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(in);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
