package com.lt.plugin;

// The app's resources that this package reads; its R$anim, R$animator, R$bool and R$drawable stand beside it
public final class R {
    public static final class string {
        public static final int plugin_agree = com.cb.tiaoma.zw.R.string.plugin_agree;
    }
}
