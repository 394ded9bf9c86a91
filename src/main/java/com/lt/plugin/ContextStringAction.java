/*
 * Single-method callback that acts on a string within an Android context.
 */
package com.lt.plugin;

import android.content.Context;

public interface ContextStringAction {
    public void perform(Context context, String s);
}
