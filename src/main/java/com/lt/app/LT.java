package com.lt.app;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.lt.plugin.ActivityBase;
import com.lt.plugin.BasePlugin;
import com.lt.plugin.Plugin;
import com.lt.plugin.PluginCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import web.core.WebViewHolder;

// The page bridge. A page's script calls lt.call(plugin, method, json, id); the plug-in's
// method(JSONObject, ActivityBase, PluginCallback) runs on the UI thread of the page's activity.
// The result goes back to the page as ltResult(id, code, message, keep), events as ltEvent({type, event, data}).
public class LT {
    public static final String NAME = "lt";
    public static final int E_NO_PLUGIN = 404;
    public static final int E_BAD_ARGUMENT = 400;
    public static final int E_FAILED = 500;

    // The plug-ins by the name that pages call them
    public final Map<String, Plugin> plugins = new LinkedHashMap<>();

    // The object that the page in this holder calls
    public Page on(ActivityBase activity, WebViewHolder holder) {
        return new Page(activity, holder);
    }

    public class Page {
        private final ActivityBase activity;
        private final WebViewHolder holder;

        Page(ActivityBase activity, WebViewHolder holder) {
            this.activity = activity;
            this.holder = holder;
        }

        @JavascriptInterface
        public void call(String plugin, String method, String json, String id) {
            activity.runOnUiThread(() -> run(plugin, method, json, id));
        }

        private void run(String plugin, String method, String json, String id) {
            PluginCallback callback = new PluginCallback() {
                @Override
                public void onResult(int code, String message, boolean keepCallback) {
                    holder.evaluateJavascript("ltResult(" + JSONObject.quote(id) + "," + code + "," + JSONObject.quote(message) + "," + keepCallback + ")");
                }
            };
            callback.callback = event -> holder.evaluateJavascript("ltEvent(" + event + ")");
            Plugin target = plugins.get(plugin);
            if (target == null) {
                callback.onResult(E_NO_PLUGIN, "no plug-in " + plugin, false);
                return;
            }
            try {
                JSONObject param = new JSONObject(TextUtils.isEmpty(json) ? "{}" : json);
                Method m = target.getClass().getMethod(method, JSONObject.class, ActivityBase.class, PluginCallback.class);
                if (target instanceof BasePlugin) {
                    ((BasePlugin) target).attach(callback);
                }
                m.invoke(target, param, activity, callback);
            } catch (JSONException e) {
                callback.onResult(E_BAD_ARGUMENT, "bad JSON: " + e.getMessage(), false);
            } catch (NoSuchMethodException e) {
                callback.onResult(E_NO_PLUGIN, "no method " + plugin + "." + method, false);
            } catch (ReflectiveOperationException e) {
                callback.onResult(E_FAILED, String.valueOf(e.getCause()), false);
            }
        }
    }
}
