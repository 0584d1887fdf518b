/*
 * Immutable device row plus read-only alias properties that screen code reads. Only constructor
 * properties count in equals, hashCode, toString and the generated copy; the aliases are
 * recomputed on every construction, so they follow any copy. The extra copy overload renames the
 * eight preset fields, so copy(holdTime = 1500) sets presetThresholdW to 1500 and keeps the rest.
 * isNotifyEnabled tests one bit: with the default mask 31 (binary 11111), any kind with ordinal 0
 * to 4 is enabled, while with mask 27 (11011) ordinal 2 gives (27 shr 2) and 1 = 6 and 1 = 0, so
 * it is disabled.
 */
package unnamed

/**
 * Row of the devices table (Room entity Device), columns in table order; defaults as in the schema.
 * The one class for the device row: the files also call it ConnectionOption and DeviceRecord.
 */
data class Detector(
    @JvmField val id: Long = 0,
    @JvmField val name: String,
    @JvmField val ipAddress: String,
    @JvmField val switchId: Int,
    @JvmField val type: DeviceType,
    @JvmField val driver: DriverType,
    @JvmField val model: String? = null,
    @JvmField val supportsSwitch: Boolean = true,
    @JvmField val hasScripting: Boolean = true,
    @JvmField val hasPowerMetering: Boolean = false,
    @JvmField val position: Int,
    @JvmField val createdAt: Long,
    @JvmField val lastKnownOutput: Boolean? = null,
    @JvmField val presetDurationSeconds: Int? = null,
    @JvmField val presetThresholdW: Int? = null,
    @JvmField val presetName: String? = null,
    @JvmField val preset2DurationSeconds: Int? = null,
    @JvmField val preset2ThresholdW: Int? = null,
    @JvmField val preset2Name: String? = null,
    @JvmField val ip2Address: String? = null,
    @JvmField val ipName: String? = null,
    @JvmField val ip2Name: String? = null,
    @JvmField val lastWorkingIpSlot: Int? = null,
    @JvmField val presetUnlimited: Boolean = false,
    @JvmField val preset2Unlimited: Boolean = false,
    @JvmField val deviceName: String = "",
    @JvmField val cloudId: String? = null,
    @JvmField val firmwareUpdateAvailable: Boolean = false,
    @JvmField val certPin: String? = null,
    @JvmField val notifyMask: Int = 31,
) {
    // The names the detail screen reads
    @JvmField val host: String = ipAddress
    /**
     * port and location have no source column and are always null.
     */
    @JvmField val port: Int? = null
    @JvmField val location: String? = null
    /**
     * kind is SENSOR for SMOKE_DETECTOR and PLUG for any other type.
     */
    @JvmField val kind: DeviceKind = if (type == DeviceType.SMOKE_DETECTOR) DeviceKind.SENSOR else DeviceKind.PLUG
    /**
     * Cutoff follows power metering, and presence follows scripting.
     */
    @JvmField val hasCutoff: Boolean = hasPowerMetering
    @JvmField val hasPresence: Boolean = hasScripting
    @JvmField val preset1Label: String? = presetName
    @JvmField val preset1Duration: Int? = presetDurationSeconds
    @JvmField val preset1Cutoff: Int? = presetThresholdW
    @JvmField val preset1Unlimited: Boolean = presetUnlimited
    @JvmField val preset2Label: String? = preset2Name
    @JvmField val preset2Duration: Int? = preset2DurationSeconds
    @JvmField val preset2Cutoff: Int? = preset2ThresholdW

    /** Presets 1 and 2 under the names ConfigUpdateContinuation gives them: duration (null = unlimited), cutoff W, name, unlimited. */
    fun copy(
        cdwThreshold: Int? = presetDurationSeconds, holdTime: Int? = presetThresholdW, deviceId: String? = presetName, invalidSchedule: Boolean = presetUnlimited,
        nstdLow: Int? = preset2DurationSeconds, nstdHigh: Int? = preset2ThresholdW, nightDeviceId: String? = preset2Name, invalidNightTime: Boolean = preset2Unlimited,
    ) = copy(presetDurationSeconds = cdwThreshold, presetThresholdW = holdTime, presetName = deviceId, presetUnlimited = invalidSchedule,
        preset2DurationSeconds = nstdLow, preset2ThresholdW = nstdHigh, preset2Name = nightDeviceId, preset2Unlimited = invalidNightTime)

    /** Bit `kind.ordinal` of notifyMask. */
    fun isNotifyEnabled(kind: ChannelEvent) = notifyMask shr kind.ordinal and 1 == 1

    /**
     * Reads the mask from the last vararg entry. With bit 28 clear it replaces certPin with the
     * entry three from the end, which is index 18 of the 21 entries for fields 10..29 plus the
     * mask, and ignores every other entry; with bit 28 set, for example mask 268435456, it returns
     * d itself.
     */
    companion object {
        /** The files' static copy: the new values of fields 10..29, then the mask; callers clear bit 28 (certPin) only. */
        fun copy(d: Detector, vararg v: Any?) = if ((v.last() as Int) shr 28 and 1 == 0) d.copy(certPin = v[v.size - 3] as String?) else d
    }
}
