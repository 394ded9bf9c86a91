package com.lt.app;

import android.app.Activity;
import android.app.Application;

import com.cb.tiaoma.zw.R;
import com.lt.plugin.IPluginApplicationInit;
import com.lt.plugin.Plugin;
import com.lt.plugin.ResultUtils;

import java.util.Locale;

public class App extends Application {
    private static App instance;
    private final ForegroundTracker tracker = new ForegroundTracker();
    private final LT lt = new LT();

    public static App getInstance() {
        return instance;
    }

    // The page bridge, with the plug-ins on it
    public static LT getLT() {
        return instance.lt;
    }

    public static boolean inX(int code, boolean dis) {
        return false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(tracker);
        registerComponentCallbacks(tracker);
        ResultUtils.init(this);
        for (String name : getResources().getStringArray(R.array.plugins)) {
            Plugin plugin;
            try {
                plugin = (Plugin) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("plug-in " + name, e);
            }
            lt.plugins.put(plugin.getClass().getSimpleName().toLowerCase(Locale.ROOT), plugin);
            if (plugin instanceof IPluginApplicationInit) {
                ((IPluginApplicationInit) plugin).initSdk(this);
            }
        }
    }

    public Activity getCurrentActivity() {
        return tracker.getCurrentActivity();
    }
}
