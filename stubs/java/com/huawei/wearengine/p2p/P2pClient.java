package com.huawei.wearengine.p2p;

import com.huawei.hmf.tasks.Task;
import com.huawei.wearengine.WearEngineException;
import com.huawei.wearengine.device.Device;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the point-to-point client of the Huawei wear engine, which is not served here.
 *
 * Keeps the peer app it is set to talk to. A send to a connected device (one a test paired, see
 * DeviceClient.bond) is kept in {@link #RECEIVED} as the peer app would get it; any other send
 * fails with {@link WearEngineException#ERROR_CODE_DEVICE_NOT_CONNECTED}.
 */
public class P2pClient {

    /** The engine's result code of a message delivered. */
    public static final int SEND_SUCCESS = 207;

    /** Messages delivered, as "device uuid / peer package: payload (UTF-8)". */
    public static final List<String> RECEIVED = new CopyOnWriteArrayList<>();

    private String peerPkgName;
    private String peerFingerPrint;

    public P2pClient setPeerPkgName(String peerPkgName) {
        this.peerPkgName = peerPkgName;
        return this;
    }

    /**
     * Stored but never checked in this stub, unlike the wear engine, which uses it to verify the
     * peer app.
     */
    public P2pClient setPeerFingerPrint(String peerFingerPrint) {
        this.peerFingerPrint = peerFingerPrint;
        return this;
    }

    public Task<Void> send(Device device, Message message, SendCallback callback) {
        if (device != null && device.isConnected()) {
            RECEIVED.add(device.getUuid() + " / " + peerPkgName + ": " + new String(message.getData(), StandardCharsets.UTF_8));
            // Called before send returns here; the wear engine reports it asynchronously.
            callback.onSendResult(SEND_SUCCESS);
            return Task.forResult(null);
        }
        WearEngineException error = new WearEngineException(
                WearEngineException.ERROR_CODE_DEVICE_NOT_CONNECTED,
                "Device " + (device == null ? "null" : device.getName()) + " is not connected, "
                        + message.getData().length + " bytes for " + peerPkgName + " not sent");
        callback.onSendResult(WearEngineException.ERROR_CODE_DEVICE_NOT_CONNECTED);
        return Task.forException(error);
    }
}
