package com.velmetra.openads.domain;

public class RespBaseDto {
    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
