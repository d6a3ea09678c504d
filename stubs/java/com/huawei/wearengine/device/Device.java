package com.huawei.wearengine.device;

/**
 * Stand-in for a paired wearable of the Huawei wear engine, which is not served here.
 */
public class Device {

    private final String name;
    private final String uuid;
    private final boolean connected;

    public Device(String name, String uuid, boolean connected) {
        this.name = name;
        this.uuid = uuid;
        this.connected = connected;
    }

    public String getName() {
        return name;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isConnected() {
        return connected;
    }
}
