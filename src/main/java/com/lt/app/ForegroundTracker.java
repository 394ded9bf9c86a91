/*
 * Tracks whether the app is in the foreground by pairing activity lifecycle callbacks with
 * memory-trim callbacks. A TRIM_MEMORY_UI_HIDDEN trim marks the app as backgrounded, records when
 * that happened and notifies the listener. The next resume flips the state back, computes whole
 * seconds spent away and reports the return. The most recently resumed activity is kept until that
 * same activity is destroyed, so this object needs to receive both kinds of callbacks.
 */
package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    interface AppStateListener {
        void onAppEnterForeground();

        void onAppEnterBackground();
    }

    private boolean resumed = false;
    private Activity currentActivity = null;
    private AppStateListener listener = null;
    /**
     * Stays -1 until a return from background has actually been measured.
     */
    private long bgSeconds = -1L;
    /**
     * 0 means never hidden and -1 means hidden with no live activity; neither value leads to a
     * measurement or a foreground notification.
     */
    private long bgStartTime = 0;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
        // Only the first resume after a hidden trim counts, so moving between activities while
        // visible does nothing.
        if (!resumed) {
            resumed = true;
            if (bgStartTime > 0) {
                // Integer division truncates: hidden at 10000 ms and resumed at 13500 ms gives 3
                // seconds.
                bgSeconds = (System.currentTimeMillis() - bgStartTime) / 1000;
                if (listener != null) {
                    listener.onAppEnterForeground();
                }
            }
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    // 在这个方法中，应用可以决定它是否需要做一些资源释放的操作，以回应其用户界面进入的不可见、后台和低内存状态
    @Override
    public void onTrimMemory(int level) {
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // With no current activity the time becomes -1, so the background event still fires
            // but the later resume neither measures nor notifies.
            if (currentActivity == null) {
                bgStartTime = -1;
            } else {
                bgStartTime = System.currentTimeMillis();
            }
            resumed = false;
            if (listener != null) {
                listener.onAppEnterBackground();
            }
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Clears only if the destroyed activity is the tracked one, so destroying an older
        // activity underneath keeps the current reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

    public void setListener(AppStateListener listener) {
        this.listener = listener;
    }

    public long getBackgroundSeconds() {
        return bgSeconds;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }
}
