package com.lt.plugin;

import android.app.Application;

public interface IPluginApplicationInit {
    void initSdk(Application application);
}
