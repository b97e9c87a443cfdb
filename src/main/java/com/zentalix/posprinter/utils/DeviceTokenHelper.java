/*
 * Registers and unregisters this device's push token with the server through Retrofit, using the
 * username and token read from Pref. One shared instance holds an in-flight flag and the dialogs,
 * so overlapping update calls are dropped. updateDeviceToken shows a blocking progress dialog when
 * given an Activity and, on status 1, stores PREF_FCM_TOKEN_UPDATED so later calls return at once.
 * Every failure path opens a non-cancelable alert whose retry button calls updateDeviceToken
 * again, while deleteDeviceToken ignores its result.
 */
package com.zentalix.posprinter.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zentalix.posprinter.fcm.DeleteFCMTokenReq;
import com.zentalix.posprinter.fcm.FcmApiService;
import com.zentalix.posprinter.fcm.UpdateFCMTokenHeader;
import com.zentalix.posprinter.fcm.UpdateFCMTokenReq;
import com.zentalix.posprinter.fcm.UpdateTokenRes;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeviceTokenHelper {

    ProgressDialog pdUpdating;
    /**
     * Created on the first getInstance call and reused after that, so the flag and dialogs below
     * are shared by all callers.
     */
    private static DeviceTokenHelper instance;
    /**
     * True from the moment a request is enqueued until its callback finishes, which blocks a
     * second update meanwhile.
     */
    private boolean updating;
    /**
     * Kept so that a new error alert can dismiss the visible one rather than stack on top of it.
     */
    private AlertDialog alertError;

    public static DeviceTokenHelper getInstance(){
        if(instance == null){
            instance = new DeviceTokenHelper();
        }
        return instance;
    }

    private DeviceTokenHelper() {

    }


    /**
     * Does nothing when the context, stored username or stored token is missing, and leaves the
     * updated flag untouched.
     */
    public void deleteDeviceToken(Context context){
        if(context == null){
            return;
        }
        String username = Pref
                .getString(context, Constant.PREF_USER_NAME, null);
        if(username == null){
            return;
        }
        String FCMToken = Pref
                .getString(context, Constant.PREF_FCM_TOKEN, null);
        if(FCMToken == null){
            return;
        }
        // The username is lowercased here and in the update request, so "Admin" is sent as "admin"
        // both times.
        DeleteFCMTokenReq body = DeleteFCMTokenReq.createRequestBody(FCMToken, username.toLowerCase());
        RetrofitClient.getClient().create(FcmApiService.class).deleteDeviceToken(new UpdateFCMTokenHeader().getAuthorHeader(FCMToken), body)
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {

                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {

                    }
                });
    }

    /**
     * Returns without a request or dialog, in this order, on a null context, a request in flight,
     * a token already marked updated, a missing token or a missing username.
     */
    public void updateDeviceToken(final Context context) {
        if(context == null){
            return;
        }
        if(updating){
            return;
        }
        if(Pref.getBoolean(context, Constant.PREF_FCM_TOKEN_UPDATED, false)){
            return;
        }
        String FCMToken = Pref
                .getString(context, Constant.PREF_FCM_TOKEN, null);
        if(FCMToken == null){
            return;
        }

        String username = Pref
                .getString(context, Constant.PREF_USER_NAME, null);
        if(username == null){
            return;
        }
        // Both callbacks reset this, so every path that enqueues a request also clears it.
        updating = true;
        // A progress dialog needs an Activity window, so other contexts run the request without
        // one, and the null checks below cover that case.
        if(context instanceof Activity) {
            pdUpdating = new ProgressDialog(context);
            pdUpdating.setMessage("Cập nhật thông tin thiết bị, vui lòng đợi...");
            pdUpdating.setCanceledOnTouchOutside(false);
            pdUpdating.setCancelable(false);
            pdUpdating.show();
        }
        UpdateFCMTokenReq body = UpdateFCMTokenReq.createRequestBody(FCMToken, username.toLowerCase());
        RetrofitClient.getClient().create(FcmApiService.class).updateDeviceToken(new UpdateFCMTokenHeader().getAuthorHeader(FCMToken), body)
                .enqueue(new Callback<UpdateTokenRes>() {
                    @Override
                    public void onResponse(Call<UpdateTokenRes> call, Response<UpdateTokenRes> response) {
                        Log.d("__updatetoken", "onResponse"+response.errorBody());
                        if(response.isSuccessful()){
                            // Only status 1 is stored as success; any other status shows a text
                            // such as "0 : message" and leaves the flag false, so the next call
                            // sends the request again.
                            if(response.body().getStatus() == 1){
                                Pref.setBoolean(context, Constant.PREF_FCM_TOKEN_UPDATED, true);
                            }
                            else{
                                showUpdateDeviceTokenError(context, response.body().getStatus()+" : "+response.body().getMessage());
                            }
                        }else{
                            // Reading the error body can throw, and then only the HTTP code is
                            // shown.
                            try {
                                showUpdateDeviceTokenError(context, response.errorBody().string());
                            } catch (IOException e) {
                                showUpdateDeviceTokenError(context, "RESPONSE CODE: "+response.code());
                                e.printStackTrace();
                            }
                        }
                        if (pdUpdating != null && pdUpdating.isShowing()) {
                            pdUpdating.dismiss();
                        }
                        updating = false;
                    }

                    @Override
                    public void onFailure(Call<UpdateTokenRes> call, Throwable t) {
                        showUpdateDeviceTokenError(context, t.getMessage() );
                        if (pdUpdating != null && pdUpdating.isShowing()) {
                            pdUpdating.dismiss();
                        }
                        Log.d("__updatetoken", "error:"+ t.getMessage());
                        updating =false;
                    }
                });
    }



    /**
     * Replaces any visible error alert, and the retry button is the only way to close the new one.
     */
    private void showUpdateDeviceTokenError(final Context context, String msg) {
        if(context == null){
            return;
        }
        if (alertError != null && alertError.isShowing()){
            alertError.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Cập nhật thông tin thiết bị");
        builder.setMessage(msg);
        builder.setCancelable(false);
        // Confirming the error retries the token update
        builder.setPositiveButton("Thử lại", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // The click can only come after the callback has cleared updating, so this retry
                // passes the in-flight check.
                updateDeviceToken(context);
            }
        });
        alertError = builder.create();
        alertError.setCanceledOnTouchOutside(false);
        alertError.show();

    }
}
