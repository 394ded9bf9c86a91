package com.lt.plugin;

public interface SplashProvider {
    // Opens the plug-in's splash screen; false when it has none to show
    boolean showSplash(ActivityBase context);
}
