/*
 * Renders text as a black-and-white barcode or QR code bitmap with ZXing. A type code picks the
 * format, and the encoder produces a bit matrix of the requested size. Each set module becomes a
 * black pixel and each clear one white, in RGB_565. Null or empty content, or a failed encode,
 * returns null instead of throwing.
 */
package com.zentalix.posprinter.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class BitmapUtil {
  public static Bitmap generateBitmap(String content, int codeType, int width, int height) {
    if (content == null || "".equals(content)) {
      return null;
    }
    BarcodeFormat barcodeFormat = BarcodeFormat.QR_CODE;
    // Codes 0 to 8 pick linear formats and 9 picks QR. For example, codeType 2 with width 300 and
    // height 100 renders EAN-13 at 300 by 100.
    switch (codeType) {
      case 0:
        barcodeFormat = BarcodeFormat.UPC_A;
        break;
      case 1:
        barcodeFormat = BarcodeFormat.UPC_E;
        break;
      case 2:
        barcodeFormat = BarcodeFormat.EAN_13;
        break;
      case 3:
        barcodeFormat = BarcodeFormat.EAN_8;
        break;
      case 4:
        barcodeFormat = BarcodeFormat.CODE_39;
        break;
      case 5:
        barcodeFormat = BarcodeFormat.ITF;
        break;
      case 6:
        barcodeFormat = BarcodeFormat.CODABAR;
        break;
      case 7:
        barcodeFormat = BarcodeFormat.CODE_93;
        break;
      case 8:
        barcodeFormat = BarcodeFormat.CODE_128;
        break;
      case 9:
        barcodeFormat = BarcodeFormat.QR_CODE;
        break;
      default:
        // unknown types fall back to a square QR code
        height = width;
        barcodeFormat = BarcodeFormat.QR_CODE;
        break;
    }

    MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
    Map<EncodeHintType, Object> encodeHintMap = new HashMap<>();
    encodeHintMap.put(EncodeHintType.CHARACTER_SET, "GBK");
    // The character set hint affects how non-ASCII content is encoded, and level H is the highest
    // QR error correction, which trades data capacity for damage tolerance.
    encodeHintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

    try {
      BitMatrix encode = multiFormatWriter.encode(content, barcodeFormat, width, height, encodeHintMap);
      // Pixels are stored row by row, so module (x=j, y=i) lands at index i*width+j. With width
      // 300, row 2 column 5 is index 605.
      int[] pixels = new int[width * height];

      for (int i = 0; i < height; i++) {
        for (int j = 0; j < width; j++) {
          if (encode.get(j, i)) {
            pixels[i * width + j] = 0x00000000;
          } else {
            pixels[i * width + j] = 0xffffffff;
          }
        }
      }

      return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
    } catch (WriterException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
    return null;
  }
}
