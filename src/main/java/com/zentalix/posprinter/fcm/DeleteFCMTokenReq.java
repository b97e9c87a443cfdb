/*
 * Gson request body that pairs a device FCM token with an account email under the keys "token" and
 * "email", for the "remove" call of FcmApiService.
 */
package com.zentalix.posprinter.fcm;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteFCMTokenReq
{
    @SerializedName("token")
    @Expose
    private String fcmToken;
    @SerializedName("email")
    @Expose
    private String email;

    public DeleteFCMTokenReq() {
    }

    /**
     * Fills the private fields directly, since the class has no setters.
     */
    public static DeleteFCMTokenReq createRequestBody(String fcmToken, String email){
        DeleteFCMTokenReq body = new DeleteFCMTokenReq();
        body.email = email;
        body.fcmToken = fcmToken;

        return body;
    }
}
