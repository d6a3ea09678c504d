package com.ixrerex.nv;

/**
 * Stand-in for the initiate callback of the KYC SDK's ID verification, which is not served here.
 */
public interface NetverifyInitiateCallback {
    void onNetverifyInitiateSuccess();

    void onNetverifyInitiateError(String errorCode, String errorMessage, boolean retryPossible);
}
