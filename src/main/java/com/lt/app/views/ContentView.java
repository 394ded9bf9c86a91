package com.lt.app.views;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lt.app.LT;
import com.lt.app.model.PresentModel;
import com.lt.app.model.ProgressInfo;
import com.lt.app.web.WebPageListener;
import com.lt.plugin.ActivityBase;

import web.core.WebViewHolder;

// A page in a web view, with a progress bar over its top edge; it fills the parent that it is given
public class ContentView extends FrameLayout {
    public interface Listener extends WebPageListener {
        void progress(ProgressInfo p);
    }

    private final ActivityBase activity;
    private final WebViewHolder holder;
    private final ProgressBar progressBar;
    private Listener listener;

    public ContentView(ActivityBase activity, ViewGroup parent) {
        super(activity);
        this.activity = activity;
        final DialogHelper dialogs = new DialogHelper(activity);
        WebView webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        holder = new WebViewHolder(webView);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (listener != null) listener.onPageStarted(holder, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) listener.onPageFinished(holder, url);
            }

            @Override
            public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
                dialogs.showHttpAuthDialog((result, user, passwd) -> {
                    if (result) {
                        handler.proceed(user, passwd);
                    } else {
                        handler.cancel();
                    }
                });
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (listener != null) listener.onPageReceivedTitle(holder, title);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (listener != null) listener.progress(new ProgressInfo(newProgress));
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return dialogs.showMessage(message, (ok, text) -> result.confirm());
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return dialogs.showConfirm(message, (ok, text) -> {
                    if (ok) {
                        result.confirm();
                    } else {
                        result.cancel();
                    }
                });
            }
        });
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    // Puts the page bridge on the page; the two flags have no use in this app yet
    public void setup(LT lt, boolean flag, String option) {
        holder.getWebView().addJavascriptInterface(lt.on(activity, holder), LT.NAME);
    }

    public void setModel(PresentModel model) {
        holder.loadUrl(model.url, null);
    }

    public WebViewHolder getWebView() {
        return holder;
    }

    public void updateProgress(ProgressInfo p) {
        progressBar.setProgress(p.progress);
        progressBar.setVisibility(p.progress < 100 ? VISIBLE : GONE);
    }
}
