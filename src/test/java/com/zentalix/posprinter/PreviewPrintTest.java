/*
 * Feeds data pushes into MessagingService and follows them through the preview screens to the
 * printer. Type "1" with an "invoice" JSON opens InvoicePreviewActivity, and type "2" with an
 * "order" JSON opens OrderPreviewActivity; each screen posts one notification, and about one
 * second after setup it prints itself as a bitmap and finishes. PrinterServiceStandIn answers
 * AidlUtil's bind and records every printed bitmap. The w720dp qualifier pins the screen width so
 * the printed bitmap size is predictable.
 */
package com.zentalix.posprinter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.zentalix.posprinter.utils.AidlUtil;
import com.zentalix.posprinter.utils.Pref;

import java.security.Permission;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import woyou.aidlservice.jiuiv5.PrinterServiceStandIn;

/** Pushes shown on the preview screens and printed through the printer service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w720dp")
public class PreviewPrintTest {
    /**
     * The invoice has two items: the first has a sale_price and the second does not, which drives
     * the strike-through and hidden sale-price checks. total_bill is a preformatted string that is
     * shown as is.
     */
    private static final String INVOICE = "{\"invoice_id\":\"HD001\",\"invoice_name\":\"Hóa đơn bán hàng\",\"qr_code\":\"HD001\","
            + "\"restaurant_name\":\"Quán Phở\",\"customer_name\":\"Lan\",\"total_bill\":\"95.000\",\"items\":["
            + "{\"item_name\":\"Phở bò\",\"original_price\":\"50.000\",\"sale_price\":\"45.000\",\"quantity\":2,\"total_price\":\"90.000\"},"
            + "{\"item_name\":\"Trà đá\",\"original_price\":\"5.000\",\"quantity\":1,\"total_price\":\"5.000\"}]}";
    /**
     * Two tables in the same area produce the notification text "B1-A,B2-A". Only the first item
     * has a category, so the second row hides that field.
     */
    private static final String ORDER = "{\"order_time\":\"12:30\",\"note\":\"Ít cay\","
            + "\"tables\":[{\"name\":\"B1\",\"area\":\"A\"},{\"name\":\"B2\",\"area\":\"A\"}],"
            + "\"items\":[{\"quantity\":2,\"item_name\":\"Phở bò\",\"category\":\"Món chính\"},{\"quantity\":1,\"item_name\":\"Trà đá\"}]}";

    private final Application app = RuntimeEnvironment.getApplication();
    private final PrinterServiceStandIn printer = new PrinterServiceStandIn();
    /**
     * Saved before each test and restored after it, so any default uncaught-exception handler a
     * test leaves behind does not carry into the next one.
     */
    private Thread.UncaughtExceptionHandler previousHandler;

    @Before
    public void setUp() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // Pushes are acted on only while logged in, as otherPushesAreIgnored shows.
        Pref.setBoolean(app, "PREF_LOGGED", true);
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(previousHandler);
    }

    /** Does the host's part: the device's printer service answers AidlUtil's bind. */
    private void connectPrinter() {
        Intent intent = new Intent("woyou.aidlservice.jiuiv5.IWoyouService").setPackage("woyou.aidlservice.jiuiv5");
        // Robolectric answers AidlUtil's exact bind intent with printer as the binder, so the bind
        // succeeds and onServiceConnected receives it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName("woyou.aidlservice.jiuiv5", "PrinterService"), printer);
        AidlUtil.getInstance().connectPrinterService(app);
        // The connection callback is posted to the main looper; idling runs it, so woyouService is
        // set before anything prints.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Delivers a data push as the push library would, and returns the screen it starts, if any. */
    private Intent push(String... keysAndValues) {
        Map<String, String> data = new HashMap<>();
        // The arguments must come as an even number of key, value pairs.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            data.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        // Each push uses a fresh service instance. The started activity is read from the
        // application's queue, so a null result means the push was ignored.
        Robolectric.setupService(MessagingService.class).onMessageReceived(new RemoteMessage.Builder("pos@fcm").setData(data).build());
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private Notification notification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected for each push.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /**
     * Advances the main looper clock by one second, which runs the delayed print and finish.
     */
    private static void afterOneSecond() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void invoicePushIsShownNotifiedAndPrinted() {
        connectPrinter();
        Intent intent = push("type", "1", "invoice", INVOICE);
        assertEquals(InvoicePreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(INVOICE, intent.getStringExtra("data"));

        InvoicePreviewActivity activity = Robolectric.buildActivity(InvoicePreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Quán Phở", text(activity.getWindow().getDecorView(), R.id.tvRestaurantName));
        assertEquals("95.000", text(activity.getWindow().getDecorView(), R.id.tvTotal));
        assertNotNull(((ImageView) activity.findViewById(R.id.imvQRCode)).getDrawable());
        RecyclerView rows = activity.findViewById(R.id.revItems);
        assertEquals(2, rows.getChildCount());
        View sale = rows.getChildAt(0);
        assertEquals("2 x Phở bò", text(sale, R.id.tvItemName));
        assertEquals(View.VISIBLE, sale.findViewById(R.id.tvSalePrice).getVisibility());
        assertEquals("45.000", text(sale, R.id.tvSalePrice));
        assertTrue((((TextView) sale.findViewById(R.id.tvOriginalPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        View plain = rows.getChildAt(1);
        assertEquals("1 x Trà đá", text(plain, R.id.tvItemName));
        assertEquals(View.GONE, plain.findViewById(R.id.tvSalePrice).getVisibility());
        assertEquals(0, ((TextView) plain.findViewById(R.id.tvOriginalPrice)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        Notification notification = notification();
        assertEquals("In hóa đơn", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Khách hàng: Lan", notification.extras.getString(Notification.EXTRA_TEXT));
        // Nothing prints before the delay has elapsed.
        assertTrue(printer.printed.isEmpty());

        afterOneSecond();
        assertEquals(1, printer.printed.size());
        Bitmap printed = printer.printed.get(0);
        // On this 720dp screen the printed width is 360. The height is exactly half the content
        // view's measured height.
        assertEquals(360, printed.getWidth());
        int contentHeight = ((ViewGroup) activity.findViewById(R.id.rootView)).getChildAt(0).getHeight();
        assertEquals(contentHeight / 2, printed.getHeight());
        // A completed print closes the preview.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void invoiceWithoutItemsIsShownButNotPrinted() {
        connectPrinter();
        InvoicePreviewActivity activity = Robolectric.buildActivity(InvoicePreviewActivity.class,
                push("type", "1", "invoice", "{\"restaurant_name\":\"Quán Phở\",\"customer_name\":\"Lan\"}")).setup().get();
        afterOneSecond();

        assertEquals("Quán Phở", text(activity.getWindow().getDecorView(), R.id.tvRestaurantName));
        assertTrue(printer.printed.isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void brokenInvoiceShowsToast() {
        InvoicePreviewActivity activity = Robolectric.buildActivity(InvoicePreviewActivity.class,
                push("type", "1", "invoice", "{\"items\":")).setup().get();
        afterOneSecond();

        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void orderPushIsShownNotifiedAndPrinted() {
        connectPrinter();
        Intent intent = push("type", "2", "order", ORDER);
        assertEquals(OrderPreviewActivity.class.getName(), intent.getComponent().getClassName());

        OrderPreviewActivity activity = Robolectric.buildActivity(OrderPreviewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup tables = activity.findViewById(R.id.tableContainer);
        assertEquals(2, tables.getChildCount());
        // Each table gets its own child view in tableContainer, in the order of the JSON array.
        assertEquals("B2", text(tables.getChildAt(1), R.id.tvTable));
        assertEquals("A", text(tables.getChildAt(1), R.id.tvArea));
        Notification notification = notification();
        assertEquals("In đặt bàn", notification.extras.getString(Notification.EXTRA_TITLE));
        // Each table is written as name-area, and tables are separated by commas with no spaces.
        assertEquals("B1-A,B2-A", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("12:30", text(activity.getWindow().getDecorView(), R.id.tvOrderTime));
        // The note is shown after the literal "***Ghi chú: " prefix.
        assertEquals("***Ghi chú: Ít cay", text(activity.getWindow().getDecorView(), R.id.tvNote));
        RecyclerView rows = activity.findViewById(R.id.revItems);
        assertEquals(2, rows.getChildCount());
        assertEquals("2 x Phở bò", text(rows.getChildAt(0), R.id.tvItemName));
        assertEquals("Món chính", text(rows.getChildAt(0), R.id.tvCategory));
        // A row without a category hides that field rather than showing it empty.
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.tvCategory).getVisibility());

        afterOneSecond();
        assertEquals(1, printer.printed.size());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void orderWithoutNoteOrTablesHidesNoteAndPostsNothing() {
        OrderPreviewActivity activity = Robolectric.buildActivity(OrderPreviewActivity.class,
                push("type", "2", "order", "{\"order_time\":\"12:30\"}")).setup().get();

        assertEquals(View.GONE, activity.findViewById(R.id.tvNote).getVisibility());
        // Without tables no notification is posted, and without a note tvNote is hidden.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.tableContainer)).getChildCount());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void otherPushesAreIgnored() {
        // Four cases are ignored: logged out, no type, unknown type 3, and a non-numeric type,
        // which also must not throw. Each starts no activity.
        Pref.setBoolean(app, "PREF_LOGGED", false);
        assertNull(push("type", "1", "invoice", INVOICE));
        Pref.setBoolean(app, "PREF_LOGGED", true);
        assertNull(push("invoice", INVOICE));
        assertNull(push("type", "3", "invoice", INVOICE));
        assertNull(push("type", "x", "invoice", INVOICE));
    }

    @Test
    public void printerServiceIsBoundAtStartAndMissingOneIsReported() {
        // The printer service bind is issued at application start, before any test code runs, so
        // it is the first service intent recorded.
        Intent bound = shadowOf(app).getNextStartedService();
        assertEquals("woyou.aidlservice.jiuiv5", bound.getPackage());
        assertEquals("woyou.aidlservice.jiuiv5.IWoyouService", bound.getAction());

        InvoicePreviewActivity activity = Robolectric.buildActivity(InvoicePreviewActivity.class,
                push("type", "1", "invoice", INVOICE)).setup().get();
        // Without connectPrinter the print still runs after the delay. AidlUtil shows its
        // not-connected toast, nothing reaches the printer, and the preview finishes anyway.
        afterOneSecond();
        assertEquals("Chưa kết nối được máy in", ShadowToast.getTextOfLatestToast());
        assertTrue(printer.printed.isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void crashOnPreviewSchedulesLoginWithStackTrace() {
        InvoicePreviewActivity activity = Robolectric.buildActivity(InvoicePreviewActivity.class,
                push("type", "1", "invoice", INVOICE)).setup().get();
        SecurityManager previousManager = System.getSecurityManager();
        // This SecurityManager allows everything except exit, which turns the handler's process
        // exit into a catchable exception that carries the status, here 2.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // Calls the app's default handler directly, as an uncaught crash on this thread would.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the handler did not end the process");
        } catch (SecurityException e) {
            assertEquals("exit 2", e.getMessage());
        } finally {
            System.setSecurityManager(previousManager);
        }

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Before exiting, the handler schedules an alarm whose PendingIntent reopens LoginActivity
        // with the stack trace in the "crash" extra. LoginActivityTest covers the dialog that this
        // extra then shows.
        Intent restart = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getStringExtra("crash").startsWith("java.lang.IllegalStateException: boom"));
        // The crash also finishes the open preview.
        assertTrue(activity.isFinishing());
    }
}
