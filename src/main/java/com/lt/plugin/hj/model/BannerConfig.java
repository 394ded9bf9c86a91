package com.lt.plugin.hj.model;

public class BannerConfig extends AdConfig {
    public boolean remove;
    public int top;
    public int bottom;
}
