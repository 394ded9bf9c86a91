/*
 * Contract called with an activity and a plugin callback when it opens and when it closes.
 */
package com.lt.plugin;

public interface ActivityHook {
	void onOpen(ActivityBase activityBase, PluginCallback callback);
	void onClose(ActivityBase activityBase, PluginCallback callback);
}
