/*
 * Form that saves a PIN typed twice into the "one" preferences under "pin", where Alarm reads it
 * to dismiss the siren. An empty first field, an empty second field or two different entries each
 * set an error on a field. Otherwise the PIN is saved, a toast confirms it and MainActivity opens.
 * Only emptiness and equality decide what happens.
 */
package donottouch.mobilephone.antitheftalarm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class SecurityPin extends AppCompatActivity {
    private EditText SECURITYPINEONE;
    private EditText SECURITYPINTWO;
    private Button CONFRIM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.security_pin);
        SECURITYPINEONE = findViewById(R.id.securitypin_pin1);
        SECURITYPINTWO = findViewById(R.id.securitypin_pin2);
        CONFRIM = findViewById(R.id.securitypin_confirm);

        CONFRIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String ONE = SECURITYPINEONE.getText().toString();

                String TWO = SECURITYPINTWO.getText().toString();

                if (ONE.isEmpty()) {
                    SECURITYPINEONE.setError("PIN must have 4 digits");
                } else {
                    // This branch is empty, so a PIN shorter than four characters is accepted when
                    // both entries match.
                    if (ONE.length() > 0 && ONE.length() >= 4) {


                    }
                    if (TWO.isEmpty()) {
                        SECURITYPINTWO.setError("Please Confirm");

                    } else if (ONE.equals(TWO)) {
                        SharedPreferences sp = getSharedPreferences("one", MODE_PRIVATE);
                        SharedPreferences.Editor e1 = sp.edit();
                        e1.putString("pin", ONE);
                        // commit writes synchronously, so the PIN is on disk before MainActivity
                        // starts.
                        e1.commit();
                        Toast.makeText(getApplicationContext(), "Pin set Successfully", Toast.LENGTH_SHORT).show();

                        startActivity(new Intent(getApplicationContext(), MainActivity.class));

                    } else {
                        SECURITYPINTWO.setError("PIN not matched");
                    }
                }


            }

        });
    }

    @Override
    public void onBackPressed() {
//Override to disable back button
    }

}
