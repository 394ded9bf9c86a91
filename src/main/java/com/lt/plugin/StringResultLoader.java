/*
 * Loads a string for a context and hands it to the supplied callback.
 */
package com.lt.plugin;

import android.content.Context;

public interface StringResultLoader {
    void load(Context context, Callback<String> callback);
}
