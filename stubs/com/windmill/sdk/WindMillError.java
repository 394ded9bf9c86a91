// Stand-in for the WindMill ad SDK (an ad service, not served): an error code with its message.
package com.windmill.sdk;

public class WindMillError {
    public static final WindMillError ERROR_AD_LOAD_FAIL = new WindMillError(600100, "ad load failed");
    public static final WindMillError ERROR_AD_ADAPTER_LOAD = new WindMillError(600101, "adapter load failed");
    public static final WindMillError ERROR_AD_ADAPTER_PLAY = new WindMillError(600102, "adapter play failed");

    private final int errorCode;
    private final String message;

    public WindMillError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "WindMillError{" + errorCode + ", " + message + "}";
    }
}
