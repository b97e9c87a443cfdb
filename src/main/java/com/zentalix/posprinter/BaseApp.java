/*
 * Application subclass that sets isAidl to true at startup, asks AidlUtil to connect the printer
 * service, and publishes itself through a static instance read by getInstance.
 */
package com.zentalix.posprinter;

import android.app.Application;
import android.content.Context;

import com.zentalix.posprinter.utils.AidlUtil;

public class BaseApp extends Application {
  public static BaseApp instance;

  public boolean isAidl() {
    return isAidl;
  }

  public void setAidl(boolean isAidl) {
    this.isAidl = isAidl;
  }

  private boolean isAidl;

  @Override
  public void onCreate() {
    super.onCreate();
    isAidl = true;
    AidlUtil.getInstance().connectPrinterService(this);
    // Assigned after the connect call, so getInstance returns null until onCreate gets here.
    instance = this;
  }


  @Override
  public Context getApplicationContext() {
    return super.getApplicationContext();
  }

  public static BaseApp getInstance() {
    return instance;
  }
}
