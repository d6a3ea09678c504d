package com.huawei.wearengine.device;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the device client of the Huawei wear engine, which is not served here.
 * No watch can be bonded to this stand-in, so the bonded device list is always empty.
 */
public class DeviceClient {

    public Task<List<Device>> getBondedDevices() {
        return Task.forResult(Collections.<Device>emptyList());
    }
}
