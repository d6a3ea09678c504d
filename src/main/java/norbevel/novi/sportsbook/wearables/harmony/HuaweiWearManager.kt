/*
 * Keeps a peer-to-peer link to a bonded wearable through the Huawei Wear Engine and sends string
 * payloads to it. Construction starts a bonded-device lookup. When that lookup succeeds, the
 * connected devices are stored and a P2pClient is set up for the peer package. send uses the first
 * connected device; if none is known, it starts a new lookup whose callback calls send again,
 * within a retry limit. A failed send clears the stored devices so the next send looks them up
 * again, and results and errors are shown as toasts.
 */
package norbevel.novi.sportsbook.wearables.harmony

import android.app.Application
import android.widget.Toast
import norbevel.novi.sportsbook.wearables.harmony.models.HuaweiMessageModel
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.wearengine.HiWear
import com.huawei.wearengine.WearEngineException
import com.huawei.wearengine.auth.Permission
import com.huawei.wearengine.device.Device
import com.huawei.wearengine.p2p.Message
import com.huawei.wearengine.p2p.P2pClient
import com.huawei.wearengine.p2p.SendCallback

class HuaweiWearManager(private val app: Application) {

    /**
     * This is assigned only in the lookup's success callback, right after connectedDevices. send
     * reads it only when that list is non-empty.
     */
    private lateinit var p2pClient: P2pClient
    private val deviceClient = HiWear.getDeviceClient(app)
    private val deviceList = mutableListOf<Device>()
    private var connectedDevices: List<Device> = emptyList()

    /**
     * With the limit at 2, one send made while no device is known runs a lookup. That lookup's
     * callback calls send again, which may run a second lookup. After that, 2 > 2 fails and the
     * message is dropped.
     */
    private var numberOFRetries = 0
    private val numberOFRetriesLimit = 2
    /**
     * Once this is false it stays false, because initConnection and send return early and the only
     * writer is the lookup failure listener. A failure that is not a WearEngineException gives a
     * null code and leaves it true.
     */
    private var healtAppSupported: Boolean = true

    private val peerPkgName = "com.decouple.velbetec"
    private val fingerPrint = "YOUR_PEER_APP_FINGERPRINT"

    init {
        initConnection()
    }

    fun initConnection(callBack: ((List<Device>) -> Unit)? = null) {
        // These early returns skip callBack, so a pending retry send is not repeated when devices
        // are already known.
        if (connectedDevices.isNotEmpty()) return
        if (!healtAppSupported) return

        deviceClient.bondedDevices
            .addOnSuccessListener {
                connectedDevices = handleDevices(it)
                // The retries start over only once a device is found, so a lookup that finds none
                // still counts towards the limit.
                if (connectedDevices.isNotEmpty()) numberOFRetries = 0
                p2pClient = HiWear.getP2pClient(app).apply {
                    setPeerPkgName(peerPkgName)
                    setPeerFingerPrint(peerPkgName + "_" + fingerPrint)
                }
                // callBack receives every bonded device from the lookup, not only the connected
                // ones.
                callBack?.invoke(it)
            }
            .addOnFailureListener {
                // Stop connecting once the wear engine reports error code 2
                healtAppSupported = (it as? WearEngineException)?.errorCode != 2
            }
    }

    /**
     * Devices accumulate across calls because deviceList is only cleared after a failed send, so
     * repeated lookups can hold duplicates; only connected ones are returned.
     */
    private fun handleDevices(devices: List<Device>): List<Device> {
        deviceList.addAll(devices)
        if (deviceList.isEmpty()) {
            return emptyList()
        }
        return deviceList.filter { it.isConnected }
    }

    fun <T> send(message: HuaweiMessageModel<T>) {
        if (!healtAppSupported) return

        if (connectedDevices.isEmpty()) {
            if (numberOFRetriesLimit > numberOFRetries) {
                numberOFRetries++
                initConnectionWithRetry(message)
            }
        } else {

            val builder = Message.Builder()
            // The payload is the UTF-8 bytes of getDataToSend().
            builder.setPayload(message.getDataToSend().toByteArray(Charsets.UTF_8))
            val msg = builder.build()

            val sendCallback = object : SendCallback {
                override fun onSendResult(resultCode: Int) {
                    // The toast shows the raw numeric result code.
                    Toast.makeText(app, resultCode.toString(), Toast.LENGTH_LONG).show()
                }

                override fun onSendProgress(progress: Long) {
                }

            }

            // Only the first connected device receives the message.
            p2pClient.send(
                connectedDevices.first(),
                msg,
                sendCallback
            )
                .addOnSuccessListener {
                }
                .addOnFailureListener {
                    // Forget the known devices so the next send looks them up again.
                    deviceList.clear()
                    connectedDevices = emptyList()
                    Toast.makeText(app, it.message, Toast.LENGTH_LONG).show()
                }
        }

    }

    private fun <T> initConnectionWithRetry(message: HuaweiMessageModel<T>) {
        // send checks connectedDevices again, so the retry counter decides whether this repeats.
        initConnection { send(message) }
    }

    /**
     * Checks DEVICE_MANAGER alone, then DEVICE_MANAGER and NOTIFY together, and shows any failure
     * message as a toast. Success does nothing.
     */
    private fun test() {
        val authClient = HiWear.getAuthClient(app)
        authClient.checkPermission(Permission.DEVICE_MANAGER).addOnSuccessListener {
        }.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception?) {
                Toast.makeText(app, e?.message, Toast.LENGTH_LONG).show()
            }
        })

        val permissions = arrayOf(
            Permission.DEVICE_MANAGER,
            Permission.NOTIFY,
        )

        authClient.checkPermissions(permissions).addOnSuccessListener {
        }.addOnFailureListener(object : OnFailureListener {

            override fun onFailure(e: Exception?) {
                Toast.makeText(app, e?.message, Toast.LENGTH_LONG).show()
            }
        })
    }


}
