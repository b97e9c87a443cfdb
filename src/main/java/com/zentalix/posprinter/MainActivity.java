/*
 * Shows the logged-in home screen. On create it marks the user as logged in, loads the portal page
 * in a WebView with a spinner shown until a page finishes, and starts the push token registration.
 * From creation until destruction it listens for the local ACTION_LOGOUT broadcast, and on
 * receiving it returns to LoginActivity.
 */
package com.zentalix.posprinter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zentalix.posprinter.utils.DeviceTokenHelper;
import com.zentalix.posprinter.utils.Constant;
import com.zentalix.posprinter.utils.Pref;

/**
 * Home screen of a logged-in user: the portal page, the push token registration and the way to
 * Settings. ACTION_LOGOUT from SettingsActivity sends the user back to LoginActivity.
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView webView;

    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    /**
     * LocalBroadcastManager calls this on the main thread. Finishing here removes the home screen,
     * so Back cannot return to it after logout.
     */
    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startActivity(new Intent(MainActivity.this, LoginActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        setMyTitle(R.string.app_name);
        // This is set on every create, so a later launch of LoginActivity skips straight here
        // until logout clears the flag, as LoginActivityTest expects.
        Pref.setBoolean(this, Constant.PREF_LOGGED, true);
        // This is paired with the unregister in onDestroy; without that pairing the receiver would
        // outlive the activity and keep receiving logouts.
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, new IntentFilter("ACTION_LOGOUT"));

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This runs for every finished page, including later navigations inside the
                // portal; hiding a bar that is already gone has no effect.
                progressLoading.setVisibility(View.GONE);
            }
        });
        webView.loadUrl("https://portal.example/");
        DeviceTokenHelper.getInstance().updateDeviceToken(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("Cài đặt");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item opens Settings, because onCreateOptionsMenu adds exactly one item.
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        super.onDestroy();
    }
}
