package com.torvatec.app.bundle.helper;

/**
 * Listeners receive app-wide foreground and background changes, not per-activity events.
 */
public interface APPLifecycleCallback {
    /**
     * Fired when the user leaves the app.  This is triggered when the last started activity of the app is stopped.
     */
    void onAppPaused();

    /**
     * Fired when the user enters the app.  This is triggered when the first activity of the app is started.
     */
    void onAppResume();
}
