/*
 * One-method hook that initializes a plugin with an Android context.
 */
package com.lt.plugin;

import android.content.Context;

public interface PluginInitializer {
    public void init(Context context);
}
