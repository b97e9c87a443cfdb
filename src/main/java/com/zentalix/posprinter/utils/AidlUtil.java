/*
 * Keeps one process-wide binding to the printer service. connectPrinterService binds using the
 * application context, the ServiceConnection stores or clears the remote interface as the service
 * comes and goes, and printBitmap sends bitmaps through that interface. Binding completes
 * asynchronously, so printing works only after onServiceConnected has run.
 */
package com.zentalix.posprinter.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.widget.Toast;

import woyou.aidlservice.jiuiv5.IWoyouService;

/**
 * The app's link to the device's built-in printer service, reached over AIDL.
 */
public class AidlUtil {
    private static final String SERVICE_PACKAGE = "woyou.aidlservice.jiuiv5";
    private static final String SERVICE_ACTION = "woyou.aidlservice.jiuiv5.IWoyouService";

    /**
     * getInstance creates this lazily; with the constructor private, this is the only instance.
     */
    private static AidlUtil instance;
    private IWoyouService woyouService;
    private Context context;

    private ServiceConnection connService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            woyouService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            woyouService = null;
        }
    };

    public static AidlUtil getInstance() {
        if (instance == null) {
            instance = new AidlUtil();
        }
        return instance;
    }

    private AidlUtil() {

    }

    public void connectPrinterService(Context context) {
        // The application context outlives the calling activity, so neither the binding nor later
        // toasts hold on to an activity.
        this.context = context.getApplicationContext();
        Intent intent = new Intent();
        intent.setPackage(SERVICE_PACKAGE);
        intent.setAction(SERVICE_ACTION);
        // BIND_AUTO_CREATE starts the service if it is not already running. woyouService stays
        // null until the connection callback arrives.
        this.context.bindService(intent, connService, Context.BIND_AUTO_CREATE);
    }

    /**
     * Without a connected printer service nothing is printed, and a toast says so.
     */
    public void printBitmap(Bitmap bitmap) {
        if (woyouService == null) {
            Toast.makeText(context, "Chưa kết nối được máy in", Toast.LENGTH_LONG).show();
            return;
        }
        try {
            woyouService.printBitmap(bitmap);
        } catch (RemoteException e) {
            // A remote failure is only logged; the caller gets no signal that nothing printed.
            e.printStackTrace();
        }
    }
}
