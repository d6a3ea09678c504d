package com.ixrerex.core.exceptions;

import java.util.Arrays;

/**
 * Stand-in for the KYC SDK's error for permissions the app has not been granted; the SDK is not
 * served here.
 */
public class MissingPermissionException extends Exception {

    private final String[] missingPermissions;

    public MissingPermissionException(String[] missingPermissions) {
        super("Missing permissions: " + Arrays.toString(missingPermissions));
        this.missingPermissions = missingPermissions.clone();
    }

    public String[] getMissingPermissions() {
        return missingPermissions.clone();
    }
}
