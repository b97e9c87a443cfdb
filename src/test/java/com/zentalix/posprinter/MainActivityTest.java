/*
 * Drives MainActivity through full setup and checks what the user sees. That includes the title,
 * the portal URL, the loading spinner hidden on page finish, the single menu item that opens
 * Settings, and the logout broadcast that returns to LoginActivity.
 */
package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zentalix.posprinter.utils.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void mainScreenShowsTitlePortalAndMarksLoggedIn() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle());
        assertTrue(Pref.getBoolean(activity, "PREF_LOGGED", false));
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("https://portal.example/", shadowOf(webView).getLastLoadedUrl());
        View progress = activity.findViewById(R.id.progressLoading);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Robolectric's WebView loads no real page, so the page-finished callback is invoked by
        // hand on the client that MainActivity installed.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, "https://portal.example/");
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void menuOpensSettings() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A RoboMenu collects the items that onCreateOptionsMenu adds, so they can be counted and
        // selected directly.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);

        assertEquals(1, menu.size());
        assertEquals("Cài đặt", menu.getItem(0).getTitle());
        activity.onOptionsItemSelected(menu.getItem(0));
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logoutBroadcastReturnsToLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // checking that the receiver ran.
        LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("ACTION_LOGOUT"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
