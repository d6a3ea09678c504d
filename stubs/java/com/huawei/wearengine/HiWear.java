package com.huawei.wearengine;

import android.content.Context;

import com.huawei.wearengine.auth.AuthClient;
import com.huawei.wearengine.device.DeviceClient;
import com.huawei.wearengine.p2p.P2pClient;

/**
 * Stand-in for the entry point of the Huawei wear engine, which is not served here.
 *
 * No watch can be paired with this stand-in: the device client lists no bonded device, the
 * point-to-point client fails to reach any device, and the auth client grants nothing.
 */
public final class HiWear {

    private HiWear() {
    }

    public static DeviceClient getDeviceClient(Context context) {
        return new DeviceClient();
    }

    public static P2pClient getP2pClient(Context context) {
        return new P2pClient();
    }

    public static AuthClient getAuthClient(Context context) {
        return new AuthClient();
    }
}
