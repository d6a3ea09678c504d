package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.Device;

/**
 * Stand-in for the point-to-point client of the Huawei wear engine, which is not served here.
 *
 * Keeps the peer app it is set to talk to; since no watch can be connected to this stand-in, a
 * send never reaches a device and fails with {@link WearEngineException#ERROR_CODE_DEVICE_NOT_CONNECTED}.
 */
public class P2pClient {

    private String peerPkgName;
    private String peerFingerPrint;

    public P2pClient setPeerPkgName(String peerPkgName) {
        this.peerPkgName = peerPkgName;
        return this;
    }

    public P2pClient setPeerFingerPrint(String peerFingerPrint) {
        this.peerFingerPrint = peerFingerPrint;
        return this;
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        WearEngineException error = new WearEngineException(
                WearEngineException.ERROR_CODE_DEVICE_NOT_CONNECTED,
                "Device " + (device == null ? "null" : device.getName()) + " is not connected, "
                        + message.getData().length + " bytes for " + peerPkgName + " not sent");
        callback.onSendResult(WearEngineException.ERROR_CODE_DEVICE_NOT_CONNECTED);
        return Task.forException(error);
    }
}
