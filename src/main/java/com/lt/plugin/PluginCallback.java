/*
 * Abstract holder of a string callback, with onResult as an empty hook that subclasses may
 * override.
 */
package com.lt.plugin;

public abstract class PluginCallback {
	public Callback<String> callback;
	public void onResult(int code, String message, boolean keepCallback) {
	}
}
