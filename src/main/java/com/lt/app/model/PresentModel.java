package com.lt.app.model;

public class PresentModel {
    public String url;
    public BarConfig statusBar;
    public BarConfig navigationBar;

    // Fills in what the model leaves out
    public void normalize() {
        if (url == null) url = "about:blank";
        if (statusBar == null) statusBar = new BarConfig();
        if (navigationBar == null) navigationBar = new BarConfig();
    }
}
