/*
 * Activity that shows its layout and logs three string extras from its launching intent when any
 * extras are present.
 */
package com.zentalix.posprinter;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

public class HandleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handle);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing key gives null, which Log.d rejects with NullPointerException; the catch
            // skips the remaining logs without crashing the activity.
            try {
                Log.d("__data", extras.getString("message"));
                Log.d("__data", extras.getString("url"));
                Log.d("__data", extras.getString("name"));
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
