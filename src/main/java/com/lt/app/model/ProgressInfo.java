package com.lt.app.model;

public class ProgressInfo {
    // 0 to 100
    public final int progress;

    public ProgressInfo(int progress) {
        this.progress = progress;
    }
}
