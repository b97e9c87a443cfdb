/*
 * Gson fills these two fields from the server's JSON answer. A refused save surfaces in
 * DeviceTokenTest as the status and the message joined by " : ".
 */
package com.zentalix.posprinter.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the subscription server's save call: status 1 means the token was stored.
 */
public class UpdateTokenRes
{
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("message")
    @Expose
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
