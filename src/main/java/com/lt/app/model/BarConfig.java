package com.lt.app.model;

public class BarConfig {
    public boolean hidden;
    public boolean translucent;
    public String title;
}
