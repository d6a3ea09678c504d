package com.huawei.wearengine.auth;

/**
 * Stand-in for the permissions of the Huawei wear engine, which is not served here.
 */
public enum Permission {
    DEVICE_MANAGER,
    NOTIFY
}
