/*
 * Runs BitmapUtil.generateBitmap under Robolectric so that Bitmap and Color work off-device, and
 * checks the output size, the pixel colours, and the null result for empty, null or rejected
 * content.
 */
package com.zentalix.posprinter.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Barcode and QR bitmaps. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilTest {

    @Test
    public void qrCodeIsDrawnBlackOnWhite() {
        Bitmap qr = BitmapUtil.generateBitmap("HD001", 9, 200, 200);

        assertEquals(200, qr.getWidth());
        assertEquals(200, qr.getHeight());
        assertEquals(Color.WHITE, qr.getPixel(0, 0));
        boolean black = false;
        for (int x = 0; x < 200 && !black; x++) {
            // The alpha byte is masked off, so a pixel counts as black whenever its RGB is zero;
            // the loop stops at the first such pixel on row 100.
            black = (qr.getPixel(x, 100) & 0xFFFFFF) == 0;
        }
        assertTrue(black);
    }

    @Test
    public void barcodeTypesAndUnknownTypeFallBackToSquareQr() {
        Bitmap ean = BitmapUtil.generateBitmap("5901234123457", 2, 300, 100);
        assertEquals(300, ean.getWidth());
        assertEquals(100, ean.getHeight());
        Bitmap unknown = BitmapUtil.generateBitmap("HD001", 42, 300, 100);
        // Only the height is checked: with type 42 it must equal the requested width of 300, not
        // the 100 asked for.
        assertEquals(300, unknown.getHeight());
    }

    @Test
    public void emptyOrUnencodableContentGivesNull() {
        assertNull(BitmapUtil.generateBitmap("", 9, 200, 200));
        assertNull(BitmapUtil.generateBitmap(null, 9, 200, 200));
        assertNull(BitmapUtil.generateBitmap("not digits", 2, 300, 100));
    }
}
