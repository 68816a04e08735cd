/*
 * Counts the app's activities that are started but not yet stopped, and tells the registered
 * callbacks when that count rises from zero (onAppResume) or falls back to zero (onAppPaused).
 * init must run once with the Application before any events are counted. A callback added with
 * register only hears the transitions that happen after it was added. One shared instance is
 * reached through getInstance.
 */
package com.torvatec.app.bundle.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public class AppLifecycleDelegate {
    private AppLifecycleDelegate() {
    }

    public static AppLifecycleDelegate getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Number of activities started and not yet stopped. For example, A starts (1), B starts (2), A
     * stops (1): no callback fires until B also stops (0).
     */
    private int mActivityCount = 0;
    private Activity resumedActivity;

    public Activity getResumedActivity() {
        return resumedActivity;
    }

    ArrayList<APPLifecycleCallback> callbacksList = new ArrayList<>();

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Holds the most recently started activity, which is not necessarily one in the
                // resumed state.
                resumedActivity = activity;
                if (mActivityCount == 0) {
                    for (APPLifecycleCallback callback : callbacksList) {
                        callback.onAppResume();
                    }
                }
                // The increment comes after the zero check, so only the first start after a pause
                // fires onAppResume.
                mActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                mActivityCount--;

                //检查进入后台
                if (mActivityCount == 0) {
                    // Cleared only when the count reaches zero, so stopping an earlier activity
                    // does not clear it while another is still started.
                    resumedActivity = null;
                    for (APPLifecycleCallback callback : callbacksList) {
                        callback.onAppPaused();
                    }
                }
            }


            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }

        });
    }

    void register(APPLifecycleCallback callbacks) {
        callbacksList.add(callbacks);
    }


    /**
     * The JVM initializes this holder class on the first call to getInstance, and class
     * initialization runs only once, so there is a single instance.
     */
    private static class SingletonHolder {
        private static final AppLifecycleDelegate INSTANCE = new AppLifecycleDelegate();
    }
}
