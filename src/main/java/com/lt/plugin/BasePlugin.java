package com.lt.plugin;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BasePlugin implements Plugin {
    private Callback<String> page;

    // Events go to the page that called the plug-in last, through its callback's channel
    public void attach(PluginCallback callback) {
        page = callback.callback;
    }

    protected void sendEvent(String type, String event, String data) {
        if (page == null) {
            return;
        }
        try {
            page.invoke(new JSONObject().put("type", type).put("event", event).put("data", data).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
