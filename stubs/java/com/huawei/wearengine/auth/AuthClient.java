package com.huawei.wearengine.auth;

import com.huawei.hmf.tasks.Task;

/**
 * Stand-in for the permission client of the Huawei wear engine, which is not served here.
 * Without the wearable companion app no permission can be granted, so every check answers false.
 */
public class AuthClient {

    public Task<Boolean> checkPermission(Permission permission) {
        return Task.forResult(false);
    }

    public Task<Boolean> checkPermissions(Permission[] permissions) {
        return Task.forResult(false);
    }
}
