/*
 * Gson body for the "save" call of FcmApiService, which pairs the device FCM token with the
 * account email under the keys "token" and "email".
 */
package com.zentalix.posprinter.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateFCMTokenReq
{
    @SerializedName("token")
    @Expose
    private String fcmToken;
    @SerializedName("email")
    @Expose
    private String email;

    public UpdateFCMTokenReq() {
    }

    public static UpdateFCMTokenReq createRequestBody(String fcmToken, String email){
        UpdateFCMTokenReq body = new UpdateFCMTokenReq();
        body.fcmToken = fcmToken;
        body.email = email;

        return body;
    }
}
