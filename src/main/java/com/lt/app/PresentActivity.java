/*
 * Shows a page presented over another screen. It reads a JSON model from the intent, builds the
 * theme, layout, navigation bar and web content from it, and routes page titles, bar actions and
 * progress back into those views. The model must exist before initViews because every view reads
 * it. Closing plays a slide-down animation.
 */
package com.lt.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.cb.tiaoma.zw.R;
import com.lt.app.model.BarConfig;
import com.lt.app.model.PresentModel;
import com.lt.app.model.ProgressInfo;
import com.lt.app.views.ContentView;
import com.lt.app.views.NavigationBarView;
import com.lt.app.views.PresentHost;
import com.lt.app.web.WebPageListener;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.WindowUtils;

import web.core.WebViewHolder;

public class PresentActivity extends ActivityBase implements PresentHost, WebPageListener, ContentView.Listener {
    /**
     * Intent extra holding the model as JSON text, read in onCreate.
     */
    public static final String K_MODEL = "present_model";
    public static final String K_RESULT = "present_result";
    public static final int REQUEST_CODE = 234;

    private PresentModel model;
    private NavigationBarView navigationBar;
    private ContentView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String json = getIntent().getStringExtra(K_MODEL);
        model = WindowUtils.fromJson(json, PresentModel.class);
        // A null parse result is replaced by a default model, so initViews can read its fields
        // directly.
        if (model == null) model = new PresentModel();
        // Runs before initViews, which reads model.statusBar and model.navigationBar.
        model.normalize();
        initViews();
    }

    private void initViews() {
        BarConfig statusBar = model.statusBar;
        // A hidden status bar wins over translucent when both flags are set.
        if (statusBar.hidden) {
            setTheme(R.style.PresentTheme_FullScreen);
        } else if (statusBar.translucent) {
            setTheme(R.style.PresentTheme_TranslucentStatusBar);
        } else {
            setTheme(R.style.PresentTheme);
        }
        // Either flag picks the layout without a bar, for example a translucent status bar with a
        // visible navigation bar still uses activity_present_nobar.
        if (model.statusBar.translucent || model.navigationBar.hidden) {
            setContentView(R.layout.activity_present_nobar);
        } else {
            setContentView(R.layout.activity_present);
        }
        navigationBar = new NavigationBarView(this);
        navigationBar.setListener(this);
        navigationBar.setModel(model);

        ViewGroup parent = findViewById(R.id.content);
        contentView = new ContentView(this, parent);
        contentView.setListener(this);
        contentView.setup(App.getLT(), false, null);
        contentView.setModel(model);
    }

    @Override
    public boolean inX(int code, boolean dis) {
        return App.inX(code, dis);
    }

    @Override
    public void onPageStarted(WebViewHolder webViewHolder, String url) {

    }

    @Override
    public void onPageFinished(WebViewHolder webViewHolder, String url) {

    }

    @Override
    public void onPageReceivedTitle(WebViewHolder webViewHolder, String title) {
        // The page title is shown only when the model supplies none; null and empty both count as
        // none.
        if (TextUtils.isEmpty(model.navigationBar.title)) {
            navigationBar.setTitle(title);
        }
    }

    // Action 1 reloads the page, action 3 closes the screen
    @Override
    public void onAction(int id) {
        if (id == 3) {
            finish();
        } else if (id == 1) {
            // Reloads the model's starting URL, not whatever page the web view has navigated to
            // since.
            contentView.getWebView().loadUrl(model.url, null);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after finish so that this screen slides down while the screen beneath gets no
        // animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_down);
    }

    @Override
    public void progress(ProgressInfo p) {
        // Guards against progress arriving before initViews has created the content view.
        if (contentView != null) contentView.updateProgress(p);
    }
}
