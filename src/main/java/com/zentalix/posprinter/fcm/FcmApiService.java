/*
 * Retrofit interface that posts the token bodies to "remove" and "save", resolved against the base
 * URL the Retrofit instance is built with. Each call carries a caller-supplied authorization
 * header.
 */
package com.zentalix.posprinter.fcm;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface FcmApiService
{
    /**
     * The removal response body is left untyped as Object.
     */
    @POST("remove")
    Call<Object> deleteDeviceToken(@Header("authorization") String authToken,
                                                @Body DeleteFCMTokenReq deleteFCMTokenReq);

    @POST("save")
    Call<UpdateTokenRes> updateDeviceToken(@Header("authorization") String authToken,
                                                        @Body UpdateFCMTokenReq updateFCMTokenReq);
}
