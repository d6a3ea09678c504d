package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the device client of the Huawei wear engine, which is not served here.
 * No watch is bonded unless a test pairs one with {@link #bond}; {@link #reset} forgets them.
 */
public class DeviceClient {

    private static final List<Device> BONDED = new CopyOnWriteArrayList<>();

    /** Pairs a watch with this phone, as its owner would in the wearable companion app. */
    public static void bond(Device device) {
        BONDED.add(device);
    }

    /** Forgets the paired watches and the messages they received. */
    public static void reset() {
        BONDED.clear();
        com.huawei.wearengine.p2p.P2pClient.RECEIVED.clear();
    }

    public Task<List<Device>> getBondedDevices() {
        return Task.forResult(new ArrayList<>(BONDED));
    }
}
