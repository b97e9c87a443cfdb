/*
 * Shows one notification with a title and text. On Android 8.0 and later, where notifications need
 * a channel, it first makes sure its channel exists. Every call uses notification id 111, so a new
 * notification replaces the one shown before.
 */
package com.zentalix.posprinter.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zentalix.posprinter.R;

public class AppUtils {
  public static void showNotification(Context context, String title, String content) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      // Channels exist only from API 26, and NotificationCompat ignores the channel id on older
      // versions.
      prepareChannel(context, "vn.bizfly.restaurant_print", NotificationManagerCompat.IMPORTANCE_MAX);
    }

    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "vn.bizfly.restaurant_print");

    builder.setContentTitle(title);
    builder.setContentText(content);
    builder.setSmallIcon(R.drawable.noti_ic);

    NotificationManagerCompat.from(context.getApplicationContext()).notify(111, builder.build());
  }

  @RequiresApi(api = Build.VERSION_CODES.O)
  private static void prepareChannel(Context context, String id, int importance) {
    String appName = context.getString(R.string.app_name);
    String description = "Restaurant Printer notification";
    NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    if (nm != null) {
      NotificationChannel nChannel = nm.getNotificationChannel(id);

      // getNotificationChannel returns null when the channel is absent, so the channel is created
      // once. Later calls leave the existing channel and its importance unchanged.
      if (nChannel == null) {
        nChannel = new NotificationChannel(id, appName, importance);
        nChannel.setDescription(description);
        nm.createNotificationChannel(nChannel);
      }
    }
  }
}
