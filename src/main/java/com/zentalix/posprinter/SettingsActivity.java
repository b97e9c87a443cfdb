/*
 * Shows the app version and the saved account name, and logs out when the button is pressed.
 * Logout first clears local state through resetData, then sends a local "ACTION_LOGOUT" broadcast
 * to any receiver registered for that action, and finally closes this screen.
 */
package com.zentalix.posprinter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.posprinter.utils.DeviceTokenHelper;
import com.zentalix.posprinter.utils.Constant;
import com.zentalix.posprinter.utils.Pref;

public class SettingsActivity extends AppCompatActivity {

    @BindView(R.id.txtAppVersion)
    TextView txtAppVersion;

    @BindView(R.id.txtAccount)
    TextView txtAccount;

    @BindView(R.id.btnLogOut)
    View btnLogOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        setTitle("Cài đặt");
        // The version text is fixed here rather than read from the package.
        txtAppVersion.setText("Phiên bản ứng dụng: 1.0.1");
        String userName = Pref.getString(this, Constant.PREF_USER_NAME, "");
        txtAccount.setText("Tài khoản: " + userName);

        btnLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetData();
                Intent intent = new Intent("ACTION_LOGOUT");

                LocalBroadcastManager.getInstance(SettingsActivity.this).sendBroadcast(intent);
                finish();
            }
        });
    }

    private void resetData(){
        // Clearing the logged flag also stops MessagingService from opening previews and makes
        // LoginActivity show its form on the next start. The token-updated flag is reset together
        // with the token removal.
        DeviceTokenHelper.getInstance().deleteDeviceToken(this);
        Pref.setBoolean(this, Constant.PREF_FCM_TOKEN_UPDATED, false);
        Pref.delete(this, Constant.PREF_USER_NAME);
        Pref.setBoolean(this, Constant.PREF_LOGGED, false);
    }
}
