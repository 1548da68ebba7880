/*
 * Timer task that, on each tick from the timer thread, posts a RefreshRunnable to the activity's
 * UI thread.
 */
package com.garteto.jalvodor;

import java.util.TimerTask;

class RefreshTask extends TimerTask {
    final MainActivity mainActivity;

    RefreshTask(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.runOnUiThread(new RefreshRunnable(this));
    }
}
