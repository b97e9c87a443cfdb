/*
 * Builds a new Gson-backed Retrofit instance on every call with nothing cached, so a changed
 * fcm.base.url property takes effect on the very next call.
 */
package com.zentalix.posprinter.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The subscription server's client. The system property "fcm.base.url" points it at another
     * server than Constant.FCM_BASE_URRL_PROD. Callbacks run on the main thread, since they show
     * dialogs.
     */
    public static Retrofit getClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("fcm.base.url", Constant.FCM_BASE_URRL_PROD))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable runnable) {
                        // Posting to the main looper queues each callback behind pending
                        // main-thread work, which is why the tests idle that looper before
                        // checking results.
                        mainHandler.post(runnable);
                    }
                })
                .build();
    }
}
