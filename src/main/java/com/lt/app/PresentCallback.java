/*
 * Implements the web handler callback while only keeping the plugin given to its constructor.
 */
package com.lt.app;

import com.lt.plugin.Plugin;

import web.core.WebHandler;

public final class PresentCallback implements WebHandler.Callback {
    private final Plugin plugin;

    public PresentCallback(Plugin plugin) {
        this.plugin = plugin;
    }
}
