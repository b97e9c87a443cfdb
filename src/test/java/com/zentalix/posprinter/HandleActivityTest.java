package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Job 12: a notification tap opens HandleActivity with the push's extras. */
@RunWith(RobolectricTestRunner.class)
public class HandleActivityTest {

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("__data")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void tapLogsMessageUrlAndName() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HandleActivity.class)
                .putExtra("message", "Bàn B1 đã gọi món").putExtra("url", "https://portal.example/").putExtra("name", "B1");
        Robolectric.buildActivity(HandleActivity.class, intent).setup();

        assertEquals(List.of("Bàn B1 đã gọi món", "https://portal.example/", "B1"), logged());
    }
}
