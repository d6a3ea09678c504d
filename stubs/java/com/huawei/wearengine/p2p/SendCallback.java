package com.huawei.wearengine.p2p;

/**
 * Stand-in for the send callback of the Huawei wear engine, which is not served here.
 */
public interface SendCallback {
    void onSendResult(int resultCode);

    void onSendProgress(long progress);
}
