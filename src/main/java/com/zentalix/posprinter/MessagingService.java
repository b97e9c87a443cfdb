/*
 * Receives Firebase Cloud Messaging callbacks. A new registration token is saved to preferences
 * and handed to DeviceTokenHelper, and a data message opens a preview screen chosen by its "type"
 * entry. Pushes are ignored unless the logged-in flag is set, so no preview opens after logout.
 */
package com.zentalix.posprinter;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zentalix.posprinter.utils.DeviceTokenHelper;
import com.zentalix.posprinter.utils.Constant;
import com.zentalix.posprinter.utils.Pref;

import java.util.Map;

public class MessagingService extends FirebaseMessagingService {
    private static final String TAG = "__MessagingService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Messages whose data map is empty are skipped.
        if (data != null && data.size() > 0) {
            handlePushData(data);
        }
    }

    @Override
    public void onNewToken(String s) {
        // The token is saved before the helper runs, so the preference already holds the new token
        // when the helper is called.
        Pref.setString(this, Constant.PREF_FCM_TOKEN, s);
        DeviceTokenHelper.getInstance().updateDeviceToken(MessagingService.this);
    }


    private void handlePushData(Map<String, String> data){
        if(!Pref.getBoolean(this, Constant.PREF_LOGGED, false))
            return;
        try {
            Intent intent = null;
            if(!data.containsKey("type"))
                return;

            // A non-numeric type throws NumberFormatException, which the catch below absorbs. Type
            // 1 opens the invoice preview, type 2 the order preview, and any other value does
            // nothing; the payload string travels as the "data" extra.
            int type = Integer.valueOf(data.get("type"));
            if (type == 1) {
                String invoice = data.get("invoice");
                intent = new Intent(this, InvoicePreviewActivity.class);
                intent.putExtra("data", invoice);
                // Starting an activity from a service, which is not an activity context, requires
                // a new task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (type == 2) {
                String order = data.get("order");
                intent = new Intent(this, OrderPreviewActivity.class);
                intent.putExtra("data", order);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
