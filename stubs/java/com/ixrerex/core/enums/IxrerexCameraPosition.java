package com.ixrerex.core.enums;

/**
 * Stand-in for the camera choice of the KYC SDK, which is not served here.
 */
public enum IxrerexCameraPosition {
    BACK
}
