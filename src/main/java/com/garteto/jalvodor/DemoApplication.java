package com.garteto.jalvodor;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import org.litepal.LitePal;

/**
 * Keeps the application context for code without one and opens the LitePal database.
 */
public class DemoApplication extends Application {
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        LitePal.initialize(this);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Hides the activity's status and navigation bars; a swipe shows them for a while.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
