package com.lt.app;

import android.os.Bundle;

import com.cb.tiaoma.zw.R;
import com.lt.app.views.ContentView;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.Plugin;
import com.lt.plugin.SplashProvider;

// The launcher: the home page with the page bridge, and the first plug-in's splash over it
public class MainActivity extends ActivityBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_present_nobar);
        ContentView contentView = new ContentView(this, findViewById(R.id.content));
        contentView.setup(App.getLT(), false, null);
        contentView.getWebView().loadUrl(getString(R.string.home_url), null);
        if (savedInstanceState == null) {
            for (Plugin plugin : App.getLT().plugins.values()) {
                if (plugin instanceof SplashProvider && ((SplashProvider) plugin).showSplash(this)) {
                    break;
                }
            }
        }
    }
}
