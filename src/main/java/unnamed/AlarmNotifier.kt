package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

/** The app's device repository (singleton, DependencyProvider case 0); the view models call it ButtonManager. */
class AlarmNotifier(
    val deviceDao: DeviceDao,
    val pausedPlanningDao: PausedPlanningDao,
    val remoteClient: RpcClient,
    val repository: Repository,
    val settings: PrefsStore,
    val logger: AppLogger,
    val context: Context,
    val scope: CoroutineScope,
    val clock: Clock,
) {
    // Add and edit a device (issue 8)
    val client get() = remoteClient
    /** The pin (cache.values) and password (passwordStore.passwords) overrides of the address being added. */
    val cache get() = remoteClient.pairing
    val passwordStore get() = remoteClient.pairing

    /** One row per channel, with the pin and password; 0 when the device is already saved. */
    suspend fun addDevice(
        name: String, address: String, deviceType: DeviceType, discoveredDevice: DiscoveredDevice, credentials: List<Int>,
        elionUsername: String?, password: String?,
    ): Long {
        val position = deviceDao.getAll().size
        var firstId = 0L
        for ((i, channel) in credentials.withIndex()) {
            val id = deviceDao.insert(Detector(name = name, ipAddress = address, switchId = channel, type = deviceType, driver = DriverType.RPC,
                position = position + i, createdAt = System.currentTimeMillis(), deviceName = discoveredDevice.name ?: "", certPin = elionUsername))
            if (id <= 0) continue
            if (firstId == 0L) firstId = id
            if (password != null) settings.setDevicePassword(password, id)
        }
        if (firstId == 0L) return 0
        elionUsername?.let { remoteClient.pairing.certHashes[address] = it }
        password?.let { remoteClient.pairing.credentials[address] = it }
        logger.log("INFO", "ui", "Appareil ajouté : $name @ $address")
        return firstId
    }

    /** Placeholder: the sync helper writes the real one. */
    fun startSync() {}

    /** Drops the overrides of an address that was not saved. */
    fun forgetDevice(host: String) {
        remoteClient.pairing.certHashOverrides.remove(host)
        remoteClient.pairing.credentialOverrides.remove(host)
    }

    /** Stores an accepted certificate pin for the device's address. */
    suspend fun applyValue(device: Detector, pin: String) {
        remoteClient.pairing.certHashes[device.ipAddress] = pin
        remoteClient.pairing.setError(device.ipAddress, null)
        deviceDao.getAll().filter { it.ipAddress == device.ipAddress }.forEach { deviceDao.update(it.copy(certPin = pin)) }
    }

    /** The address of the first device and the stable firmware it is offered. */
    suspend fun checkFirmware(devices: List<Detector>): Pair<String, FirmwareInfo> {
        val host = devices.first().ipAddress
        return host to FirmwareInfo(dataOrNull(remoteClient.checkForUpdate(host))?.stable?.version)
    }

    suspend fun loadDeviceInfo(device: Detector) =
        dataOrNull(remoteClient.getDeviceInfo(device.ipAddress)) ?: DeviceInfo(device.deviceName, listOf(device.switchId))

    /** LED ring on (power display) or off. */
    suspend fun setLed(host: String, on: Boolean) = remoteClient.call(host, "PLUGS_UI.SetConfig",
        buildJsonObject { putJsonObject("config") { putJsonObject("leds") { put("mode", if (on) "power" else "off") } } }, SetConfigResultSerializer)

    suspend fun setCloud(device: Detector, on: Boolean) = remoteClient.setCloud(device.ipAddress, on)

    companion object
}
