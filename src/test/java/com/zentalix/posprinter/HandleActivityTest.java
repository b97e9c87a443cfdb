/*
 * Resolves the click action through the package manager, just as a notification tap would, then
 * starts whichever activity it resolves to with the push's extras. It then reads what was logged
 * under the "__data" tag.
 */
package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** A notification tap opens HandleActivity, through its click action, with the push's extras. */
@RunWith(RobolectricTestRunner.class)
public class HandleActivityTest {

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        // Only the "__data" tag is read. The expected list requires exactly message, url and name,
        // in that order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("__data")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void tapLogsMessageUrlAndName() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("com.zentalix.posprinter.HandleActivity").setPackage(app.getPackageName())
                .putExtra("message", "Bàn B1 đã gọi món").putExtra("url", "https://portal.example/").putExtra("name", "B1");
        ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);

        // Starting the resolved class, rather than naming HandleActivity directly, fails the test
        // if no activity declares the action.
        Robolectric.buildActivity(Class.forName(resolved.activityInfo.name).asSubclass(Activity.class), intent).setup();

        assertEquals(List.of("Bàn B1 đã gọi món", "https://portal.example/", "B1"), logged());
    }
}
