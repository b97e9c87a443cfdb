/*
 * Declares a callback that receives a string and supplies a string result.
 */
package com.zentalix.posprinter.utils;

public interface PrinterCallback {
    String getResult();
    void onReturnString(String value);
}
