package com.huawei.wearengine;

/**
 * Stand-in for the error of the Huawei wear engine, which is not served here.
 */
public class WearEngineException extends Exception {

    /** The engine is not available on this phone (no wearable companion app to talk through). */
    public static final int ERROR_CODE_NOT_SUPPORTED = 2;
    /** The device given is not connected. */
    public static final int ERROR_CODE_DEVICE_NOT_CONNECTED = 3;

    private final int errorCode;

    public WearEngineException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
