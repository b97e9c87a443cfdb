/*
 * Runs the push token flow against a subscription server started for each test, whose URL reaches
 * RetrofitClient through the fcm.base.url system property. The tests cover a new token from
 * MessagingService, registration from MainActivity behind a progress dialog, refusals and HTTP or
 * connection errors shown in a retry dialog, and logout from SettingsActivity removing the token.
 * Retrofit callbacks are posted to the main looper, so every wait both sleeps and idles that
 * looper.
 */
package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentalix.posprinter.utils.Constant;
import com.zentalix.posprinter.utils.Pref;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import subscription.SubscriptionServerStandIn;

/** The push token at the subscription server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DeviceTokenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private SubscriptionServerStandIn server;

    private void startServer(String apiKey) throws Exception {
        // The server gets the app id and an API key and refuses requests that carry a different
        // key; httpErrorAndFailureShowErrorDialog relies on that refusal.
        server = new SubscriptionServerStandIn(Constant.BIZFLY_APP_ID, apiKey);
        // This must be set before any activity or service runs, so that RetrofitClient.getClient
        // picks up this server's URL.
        System.setProperty("fcm.base.url", server.baseUrl());
    }

    @Before
    public void setUp() throws Exception {
        startServer(Constant.BIZFLY_API_KEY);
        // The name is stored in mixed case, but the tests look it up at the server in lower case,
        // so registration and removal must send the lower-cased name.
        Pref.setString(app, "PREF_USER_NAME", "An@Shop.vn");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clearing the property lets later test classes fall back to the production base URL.
        System.clearProperty("fcm.base.url");
    }

    /**
     * Polls at most 500 times at 10 ms each, about five seconds, and idles the main looper every
     * round so posted callbacks run. The final assert fails the test if the condition never became
     * true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private boolean updated() {
        return Pref.getBoolean(app, "PREF_FCM_TOKEN_UPDATED", false);
    }

    /**
     * Waits for an AlertDialog, then checks the shape every error dialog shares: its title, a
     * visible retry button, and no token marked as updated.
     */
    private AlertDialog errorDialog() throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cập nhật thông tin thiết bị", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertFalse(updated());
        assertEquals(View.VISIBLE, dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
        return dialog;
    }

    private static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void newTokenIsStoredAndRegisteredOnce() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("tok-1");

        assertEquals("tok-1", Pref.getString(app, "PREF_FCM_TOKEN", null));
        waitFor(this::updated);
        assertEquals("tok-1", server.tokenOf("an@shop.vn"));

        // Once PREF_FCM_TOKEN_UPDATED is set, a second token is stored locally but not sent. The
        // sleep and idle give any stray request time to reach the server before it is checked.
        service.onNewToken("tok-2");
        assertEquals("tok-2", Pref.getString(app, "PREF_FCM_TOKEN", null));
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("tok-1", server.tokenOf("an@shop.vn"));
    }

    @Test
    public void mainScreenRegistersTokenBehindProgressDialog() throws Exception {
        Pref.setString(app, "PREF_FCM_TOKEN", "tok-1");
        Robolectric.buildActivity(MainActivity.class).setup();

        // The progress dialog must already be showing right after setup, before the asynchronous
        // call returns.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor(this::updated);
        assertFalse(progress.isShowing());
        assertEquals("tok-1", server.tokenOf("an@shop.vn"));
    }

    @Test
    public void refusedTokenShowsStatusAndRetryResends() throws Exception {
        // With an empty token the server refuses with status 0, and the dialog shows the status
        // and the message joined by " : ".
        Pref.setString(app, "PREF_FCM_TOKEN", "");
        Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog dialog = errorDialog();
        assertEquals("0 : token and email are required", message(dialog));
        // The retry reads the token from prefs again, so changing it before the click makes the
        // retry send the new token.
        Pref.setString(app, "PREF_FCM_TOKEN", "tok-3");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(this::updated);
        assertFalse(dialog.isShowing());
        assertEquals("tok-3", server.tokenOf("an@shop.vn"));
    }

    @Test
    public void httpErrorAndFailureShowErrorDialog() throws Exception {
        // The server is restarted with a key it does not accept, so the call gets an HTTP error
        // and the dialog shows the raw error body as the message.
        server.stop();
        startServer("another key");
        Pref.setString(app, "PREF_FCM_TOKEN", "tok-1");
        Robolectric.buildActivity(MainActivity.class).setup();

        AlertDialog unauthorized = errorDialog();
        assertEquals("{\"error\":\"invalid authorization\"}", message(unauthorized));
        assertNull(server.tokenOf("an@shop.vn"));

        // Stopping the server before the retry turns the next attempt into a connection failure
        // instead of an HTTP error.
        server.stop();
        unauthorized.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The retry replaces the dialog, so the test waits until the latest dialog is a different
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() != unauthorized);
        AlertDialog failed = errorDialog();
        assertTrue(message(failed), message(failed).toLowerCase().contains("connect"));
        failed.dismiss();
    }

    @Test
    public void logoutResetsPrefsBroadcastsAndRemovesToken() throws Exception {
        MessagingService service = Robolectric.setupService(MessagingService.class);
        service.onNewToken("tok-1");
        waitFor(this::updated);
        Pref.setBoolean(app, "PREF_LOGGED", true);
        final boolean[] loggedOut = {false};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                loggedOut[0] = true;
            }
        }, new IntentFilter("ACTION_LOGOUT"));

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("Phiên bản ứng dụng: 1.0.1", ((TextView) settings.findViewById(R.id.txtAppVersion)).getText().toString());
        assertEquals("Tài khoản: An@Shop.vn", ((TextView) settings.findViewById(R.id.txtAccount)).getText().toString());
        // Logout clears the user name and the logged flag, broadcasts ACTION_LOGOUT, finishes
        // Settings and asks the server to drop the token. Only the removal is asynchronous, hence
        // the final wait.
        settings.findViewById(R.id.btnLogOut).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(loggedOut[0]);
        assertTrue(settings.isFinishing());
        assertNull(Pref.getString(app, "PREF_USER_NAME", null));
        assertFalse(Pref.getBoolean(app, "PREF_LOGGED", true));
        assertFalse(updated());
        waitFor(() -> server.tokenOf("an@shop.vn") == null);
    }
}
