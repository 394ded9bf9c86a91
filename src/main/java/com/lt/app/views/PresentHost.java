package com.lt.app.views;

public interface PresentHost {
    // An action of the navigation bar: 1 reloads, 3 closes
    void onAction(int id);

    boolean inX(int code, boolean dis);
}
