/*
 * Drives SecurityService with fake accelerometer events. The first event sets the reference. A
 * later event whose per-axis changes sum above 1.5 opens Alarm with FLAG_ACTIVITY_NEW_TASK. A
 * smaller change opens nothing and keeps the listener, and destroying the service removes it.
 */
package donottouch.mobilephone.antitheftalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SecurityServiceTest {
    /**
     * Robolectric's SensorManager starts with no sensors. This one is added so getDefaultSensor in
     * onStartCommand finds it.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    private ShadowSensorManager sensors;
    private ServiceController<SecurityService> service;

    @Before
    public void start() {
        sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        sensors.addSensor(accelerometer);
        // startCommand runs onStartCommand, which registers the listener; flags are 0 and the
        // start id is 1.
        service = Robolectric.buildService(SecurityService.class).create().startCommand(0, 1);
    }

    /**
     * Delivers one event to every listener registered for the sensor.
     */
    private void read(float x, float y, float z) {
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{x, y, z}).build());
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void movingThePhoneOpensAlarm() {
        read(0, 0, 9.8f);
        // The changes sum to 3 + 1 + 0 = 4, which is above 1.5.
        read(3, 1, 9.8f);
        Intent alarm = nextStarted();
        assertEquals(Alarm.class.getName(), alarm.getComponent().getClassName());
        assertTrue((alarm.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void smallReadingsOpenNothingAndStoppedItNoLongerListens() {
        read(0, 0, 9.8f);
        // The changes sum to 0.5 + 0.5 + 0.2, about 1.2, which is under 1.5.
        read(0.5f, 0.5f, 10f);
        assertNull(nextStarted());
        assertTrue(sensors.hasListener(service.get()));

        service.destroy();
        // onDestroy unregisters the service from the sensor manager.
        assertFalse(sensors.hasListener(service.get()));
    }
}
