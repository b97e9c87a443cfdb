/*
 * Stand-in for the device's built-in printer service, which can't be had here: a binder that
 * keeps the bitmaps it is handed, so that a run can see what was printed.
 */
package woyou.aidlservice.jiuiv5;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class PrinterServiceStandIn extends IWoyouService.Stub {
    public final List<Bitmap> printed = new ArrayList<>();

    @Override
    public void printBitmap(Bitmap bitmap) {
        printed.add(bitmap);
    }
}
