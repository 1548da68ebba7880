/*
 * Runs on the UI thread and calls blinkView on the activity held by its RefreshTask.
 */
package com.garteto.jalvodor;

class RefreshRunnable implements Runnable {
    final RefreshTask refreshTask;
    RefreshRunnable(RefreshTask refreshTask) {
        this.refreshTask = refreshTask;
    }

    @Override
    public void run() {
        refreshTask.mainActivity.blinkView();
    }
}
