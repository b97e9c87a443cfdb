/*
 * Base activity that caches the application object in onCreate and sets action-bar titles; the
 * resource-id variant also picks a subtitle from the application's isAidl flag.
 */
package com.zentalix.posprinter;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public abstract class BaseActivity extends AppCompatActivity {

    BaseApp baseApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseApp = (BaseApp) getApplication();
    }

    void setMyTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    /**
     * Needs onCreate to have run so baseApp is set, and needs an action bar; the subtitle is
     * cleared when isAidl is true.
     */
    void setMyTitle(int res) {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle(res);
        if(!baseApp.isAidl()) {
            actionBar.setSubtitle("bluetooth®");
        }
        else {
            actionBar.setSubtitle("");
        }
    }
}
