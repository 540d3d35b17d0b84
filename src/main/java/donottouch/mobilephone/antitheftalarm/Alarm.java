/*
 * Full-screen alarm that stops SecurityService, plays a looping siren with the device music stream
 * at maximum, flashes a red/blue light animation and shows the saved alert message. The "setpin"
 * preference picks how it is dismissed: with the STOP button, or with a PIN that must equal the
 * "pin" value SecurityPin stored in the "one" preferences. Each dismiss path calls finishAffinity,
 * starts MainActivity and then releases the player, with ispalying making sure the release happens
 * once. Back presses are swallowed and volume keys are consumed while this screen is in front.
 */
package donottouch.mobilephone.antitheftalarm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class Alarm extends Activity {

    /**
     * Siren player; it is set to null after release so that later handlers and onDestroy can tell
     * it is gone.
     */
    MediaPlayer mp;
    /**
     * True once the siren has started, and false after a dismiss handler released the player, so a
     * second tap does not call stop on a released player.
     */
    boolean ispalying;
    private Button OK;
    private ImageView POLICELIGHTS;
    TextView ALERTMESSAGE;
    private Button STOP;
    private EditText DEACTIVATEPIN;
    /**
     * Per-player gain on MediaPlayer's 0.0 to 1.0 scale, used when volume-up is pressed; 1.0 is
     * full gain.
     */
    private static final float MAX_VOLUME = 1.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm);
        DEACTIVATEPIN = findViewById(R.id.alarm_edittext);
        OK = findViewById(R.id.alarm_buttonok);
        STOP = findViewById(R.id.stop);
        DEACTIVATEPIN.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // Stops the monitoring service while the alarm is up; MainActivity later detects whether
        // it runs by its class name.
        stopService(new Intent(this, SecurityService.class));
        PreferenceManager.getDefaultSharedPreferences(getBaseContext());

        STOP.setVisibility(View.VISIBLE);
        // create returns an already prepared player, so start can follow directly; looping keeps
        // the siren going until it is stopped.
        mp = MediaPlayer.create(getApplicationContext(), R.raw.siren);
        mp.setLooping(true);
        mp.start();
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream, which the siren plays on, to its maximum index; flags 0 means no
        // volume panel is shown.
        am.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                am.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                0);
        ispalying = true;

        POLICELIGHTS = findViewById(R.id.imageview_police);
        ALERTMESSAGE = findViewById(R.id.textview_alertmessage);
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        // True shows the PIN field and OK and hides STOP; false, the default when unset, leaves
        // only STOP to dismiss.
        boolean showdeactivatoredit = sharedPrefs.getBoolean("setpin", false);
        if (showdeactivatoredit) {

            STOP.setVisibility(View.INVISIBLE);
            DEACTIVATEPIN.setVisibility(View.VISIBLE);
            OK.setVisibility(View.VISIBLE);
            OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String STOPPER = DEACTIVATEPIN.getText().toString();
                    // The keyboard is hidden only once four or more characters are typed; the PIN
                    // comparison below runs whatever the length.
                    if (STOPPER.length() >= 4) {
                        InputMethodManager inputManager = (InputMethodManager)
                                getSystemService(INPUT_METHOD_SERVICE);

                        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                    }

                    SharedPreferences s3 = getSharedPreferences("one", MODE_PRIVATE);
                    // Null when no PIN was ever saved, and equals(null) is false, so in that case
                    // every entry shows the mismatch toast.
                    String pin3 = s3.getString("pin", null);
                    if (STOPPER.equals(pin3)) {
                        // Closes this activity and those below it in the task before a fresh
                        // MainActivity starts; the player is released after that.
                        finishAffinity();
                        Intent ini = new Intent(Alarm.this, MainActivity.class);
                        startActivity(ini);
                        if (ispalying) {
                            try {
                                // stop, reset, release, then null, in that order; nulling lets
                                // onDestroy skip a second release, and any exception is only
                                // printed.
                                mp.stop();
                                mp.reset();
                                mp.release();
                                mp = null;
                                ispalying = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Password not matched...Please enter correct password",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {

            STOP.setVisibility(View.VISIBLE);
        }

        // Shows the "alerty" preference text, or the fallback message when it was never set.
        String settings = sharedPrefs.getString("alerty", "No alert Message");
        ALERTMESSAGE.setText(settings);
        // Attached in both modes, but in PIN mode the button is invisible, so only the PIN path
        // can dismiss.
        STOP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
                Intent ini = new Intent(Alarm.this, MainActivity.class);
                startActivity(ini);
                if (ispalying) {
                    try {
                        mp.stop();
                        mp.reset();
                        mp.release();
                        mp = null;
                        ispalying = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Two 150 ms frames alternate red and blue, and because one-shot is off the cycle repeats
        // every 300 ms.
        final AnimationDrawable drawable = new AnimationDrawable();
        Handler handler = new Handler();
        drawable.addFrame(new ColorDrawable(Color.RED), 150);
        drawable.addFrame(new ColorDrawable(Color.BLUE), 150);
        drawable.setOneShot(false);
        POLICELIGHTS.setBackgroundDrawable(drawable);
        // Starting through the handler runs it after onCreate returns, when the view is attached
        // and the animation can run.
        handler.postDelayed(new Runnable() {
            public void run() {
                drawable.start();
            }
        }, 2);

    }

    @Override
    protected void onDestroy() {
        // Releases the player only if no dismiss path already did, since those paths leave mp
        // null.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        //Override to disable back button
    }

    //Handle volume presses
    @Override
    public boolean dispatchKeyEvent(KeyEvent ev) {
        // Both volume keys return true for their down and up events, so the system never changes
        // the volume; other keys get the default handling.
        boolean handled = false;
        int action = ev.getAction();
        int keyCode = ev.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (action == KeyEvent.ACTION_DOWN) {

                    if (mp != null) {
                        // Resets only this player's own gain to full; the stream volume set in
                        // onCreate is not touched.
                        mp.setVolume(MAX_VOLUME, MAX_VOLUME);
                    }
                    Toast.makeText(this, "Volume Keys Are Disabled For Security",
                            Toast.LENGTH_SHORT).show();
                }
                handled = true;
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (action == KeyEvent.ACTION_DOWN) {
                    Toast.makeText(this, "Volume Keys Are Disabled For Security",
                            Toast.LENGTH_SHORT).show();
                }
                handled = true;
                break;
            default:
                handled = super.dispatchKeyEvent(ev);
                break;
        }
        return handled;
    }

    /**
     * Puts the same PIN check as the OK button on a tap of the PIN field itself, without the
     * keyboard hiding; it takes effect only once called.
     */
    public void pintostop() {
        DEACTIVATEPIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String STOPPER = DEACTIVATEPIN.getText().toString();
                SharedPreferences s3 = getSharedPreferences("one", MODE_PRIVATE);
                String pin3 = s3.getString("pin", null);
                if (STOPPER.equals(pin3)) {
                    finishAffinity();
                    Intent ini = new Intent(Alarm.this, MainActivity.class);
                    startActivity(ini);

                    if (ispalying) {
                        try {
                            mp.stop();
                            mp.reset();
                            mp.release();
                            mp = null;
                            ispalying = false;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Password not matched...Please Enter correct password",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
