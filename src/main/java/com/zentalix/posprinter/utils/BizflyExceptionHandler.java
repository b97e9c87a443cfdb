/*
 * Uncaught-exception handler that schedules the login screen to open about 100 ms later, with the
 * stack trace in a "crash" extra. It then finishes the given activity and ends the process with
 * status 2.
 */
package com.zentalix.posprinter.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zentalix.posprinter.BaseApp;
import com.zentalix.posprinter.LoginActivity;

public class BizflyExceptionHandler implements Thread.UncaughtExceptionHandler {
  private Activity activity;

  public BizflyExceptionHandler(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    Intent intent = new Intent(activity, LoginActivity.class);
    intent.putExtra("crash", Log.getStackTraceString(e));
    // Together these flags start LoginActivity in a fresh task and clear whatever was on the back
    // stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    // FLAG_ONE_SHOT lets this pending intent be used only once.
    PendingIntent pendingIntent = PendingIntent.getActivity(BaseApp.getInstance().getBaseContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
    AlarmManager mgr = (AlarmManager) BaseApp.getInstance().getBaseContext().getSystemService(Context.ALARM_SERVICE);
    // restart the login screen shortly after the process is killed
    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
    activity.finish();
    System.exit(2);
  }
}
