package com.ixrerex.core.enums;

/**
 * Stand-in for the data centre choice of the KYC SDK, which is not served here.
 */
public enum IxrerexDataCenter {
    EU
}
