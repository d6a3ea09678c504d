package com.ixrerex.core.exceptions;

/**
 * Stand-in for the KYC SDK's error for a device it cannot run on (no camera); the SDK is not
 * served here.
 */
public class PlatformNotSupportedException extends Exception {
    public PlatformNotSupportedException(String message) {
        super(message);
    }
}
