package com.lt.app.web;

import web.core.WebViewHolder;

public interface WebPageListener {
    void onPageStarted(WebViewHolder webViewHolder, String url);

    void onPageFinished(WebViewHolder webViewHolder, String url);

    void onPageReceivedTitle(WebViewHolder webViewHolder, String title);
}
