/*
 * Checks LoginActivity's start-up branches and its login paths. These cover fields prefilled from
 * prefs, the terms text with two links, login by button or by the keyboard's done action, the
 * toast for an empty name, the skip to MainActivity for a logged-in user, and the crash dialog
 * that takes the place of that skip.
 */
package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zentalix.posprinter.utils.Pref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * setup runs the full create, start and resume lifecycle, so any redirect in LoginActivity has
     * already happened when the activity is returned.
     */
    private LoginActivity start(Intent intent) {
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private LoginActivity start() {
        return start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void launcherPrefillsFieldsAndLinksTerms() {
        Pref.setString(RuntimeEnvironment.getApplication(), "PREF_USER_NAME", "an@shop.vn");
        Pref.setString(RuntimeEnvironment.getApplication(), "PREF_USER_PASSW", "secret");
        LoginActivity activity = start();

        assertTrue(activity.getApplication() instanceof BaseApp);
        EditText userName = activity.findViewById(R.id.edtUserName);
        assertEquals("an@shop.vn", userName.getText().toString());
        // A selection start of 10 equals the length of the prefilled name, so the cursor sits at
        // the end of the name.
        assertEquals(10, userName.getSelectionStart());
        assertEquals("secret", ((EditText) activity.findViewById(R.id.edtPassword)).getText().toString());
        Spanned privacy = (Spanned) ((TextView) activity.findViewById(R.id.tv_privacy)).getText();
        URLSpan[] links = privacy.getSpans(0, privacy.length(), URLSpan.class);
        // There must be exactly two URLSpans, checked in the order they appear in the text.
        assertEquals(2, links.length);
        assertEquals("https://portal.example/giai-phap/dieu-khoan-su-dung.html", links[0].getURL());
        assertEquals("https://portal.example/giai-phap/dieu-khoan-bao-mat.html", links[1].getURL());
    }

    @Test
    public void loginStoresUserNameAndOpensMain() {
        // The password is left empty here and login still goes ahead, so only the user name is
        // required.
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.edtUserName)).setText("an@shop.vn");
        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals("an@shop.vn", Pref.getString(activity, "PREF_USER_NAME", null));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void doneOnPasswordLogsInAndOtherActionsDoNot() {
        LoginActivity activity = start();
        ((EditText) activity.findViewById(R.id.edtUserName)).setText("an@shop.vn");
        EditText password = activity.findViewById(R.id.edtPassword);

        // IME_ACTION_NEXT must not log in; only IME_ACTION_DONE on the password field does.
        password.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertNull(shadowOf(activity).getNextStartedActivity());
        password.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyUserNameShowsToastAndStays() {
        LoginActivity activity = start();
        activity.findViewById(R.id.btnLogin).performClick();

        assertEquals("Vui lòng nhập đầy đủ thông tin để tiếp tục", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Nothing is stored when the name is empty, so a failed attempt leaves prefs unchanged.
        assertNull(Pref.getString(activity, "PREF_USER_NAME", null));
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        Pref.setBoolean(RuntimeEnvironment.getApplication(), "PREF_LOGGED", true);
        LoginActivity activity = start();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The logged-in redirect also finishes LoginActivity, so Back from MainActivity does not
        // return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashExtraShowsDebugDialogOnly() {
        // PREF_LOGGED is set to show that a crash extra takes precedence over the logged-in
        // redirect.
        Pref.setBoolean(RuntimeEnvironment.getApplication(), "PREF_LOGGED", true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("crash", "java.lang.RuntimeException: boom");
        LoginActivity activity = start(intent);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("java.lang.RuntimeException: boom", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // In the crash branch, a login click with an empty name produces no toast, so the usual
        // empty-name check does not show up.
        activity.findViewById(R.id.btnLogin).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
