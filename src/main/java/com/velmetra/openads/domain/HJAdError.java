package com.velmetra.openads.domain;

public class HJAdError {
    private final String code;
    private final String msg;

    private HJAdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public static HJAdError parseErr(String code, String msg) {
        return new HJAdError(code, msg);
    }

    @Override
    public String toString() {
        return "HJAdError{code=" + code + ", msg=" + msg + "}";
    }
}
