package com.bytedance.msdk.api;

/** Stand-in for GroMore (com.bytedance.msdk): an error the SDK reports, a code and a message. */
public class AdError {
    /** The screen the ad was asked for is going away. */
    public static final int ERROR_CODE_ACTIVITY_GONE = 40001;
    /** An ad is shown that has not loaded (or was shown already). */
    public static final int ERROR_CODE_NOT_READY = 40002;

    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
