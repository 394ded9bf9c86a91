package com.velmetra.openads.core;

public class HJAdManger {
    private static final HJAdManger instance = new HJAdManger();

    //是否开发调试模式
    public boolean debug;

    public static HJAdManger getInstance() {
        return instance;
    }
}
