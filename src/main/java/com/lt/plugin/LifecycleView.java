/*
 * Contract for a view with an id that its host drives through activity lifecycle calls and
 * configuration-change notifications.
 */
package com.lt.plugin;

import android.content.res.Configuration;
import android.view.View;

public interface LifecycleView {
    public int getId();
    public View getView();
    public void onStart();
    public void onPause();
    public void onResume();
    public void onStop();
    public void onDestroy();
    public void onConfigurationChanged(Configuration newConfig);
}
