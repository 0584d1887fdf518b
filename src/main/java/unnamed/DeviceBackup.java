/*
 * Backup record of one device, holding the columns a restore needs. The constructor applies a
 * presence mask in which each field has one bit, from 1 for name up to 33554432 for notifyMask,
 * and a clear bit discards the argument in favour of a default. The defaults match the Detector
 * constructor where it has one: true for supportsSwitch and hasScripting, an empty deviceName,
 * mask 31, and null, 0 or false elsewhere.
 */
package unnamed;

import bravarel.hestia.data.backup.DeviceBackup$Companion;

/** One device row of a backup: the configured columns (no id, no live state). */
public final class DeviceBackup {
    /**
     * Shared companion instance, created once when the class loads.
     */
    public static final DeviceBackup$Companion Companion = new DeviceBackup$Companion();
    public final String name;
    public final String ipAddress;
    public final int switchId;
    public final String type;
    public final String driver;
    public final String model;
    public final boolean supportsSwitch;
    public final boolean hasScripting;
    public final boolean hasPowerMetering;
    public final int position;
    public final long createdAt;
    public final Integer presetDurationSeconds;
    public final Integer presetThresholdW;
    public final String presetName;
    public final Integer preset2DurationSeconds;
    public final Integer preset2ThresholdW;
    public final String preset2Name;
    public final String ip2Address;
    public final String ipName;
    public final String ip2Name;
    public final boolean presetUnlimited;
    public final boolean preset2Unlimited;
    public final String deviceName;
    public final String cloudId;
    public final String certPin;
    public final int notifyMask;

    // Bit i of seen marks field i as present; absent fields take the devices table's defaults.
    public DeviceBackup(int seen, String name, String ipAddress, int switchId, String type, String driver, String model, boolean supportsSwitch, boolean hasScripting, boolean hasPowerMetering, int position, long createdAt, Integer presetDurationSeconds, Integer presetThresholdW, String presetName, Integer preset2DurationSeconds, Integer preset2ThresholdW, String preset2Name, String ip2Address, String ipName, String ip2Name, boolean presetUnlimited, boolean preset2Unlimited, String deviceName, String cloudId, String certPin, int notifyMask) {
        // Example: seen 3 keeps name and ipAddress and replaces everything else by its default, so
        // switchId becomes 0 and supportsSwitch true. exportTo passes -1, which has every bit set,
        // so all arguments are kept.
        this.name = (seen & 1) == 0 ? null : name;
        this.ipAddress = (seen & 2) == 0 ? null : ipAddress;
        this.switchId = (seen & 4) == 0 ? 0 : switchId;
        this.type = (seen & 8) == 0 ? null : type;
        this.driver = (seen & 16) == 0 ? null : driver;
        this.model = (seen & 32) == 0 ? null : model;
        // These two booleans default to true, unlike the other flags.
        this.supportsSwitch = (seen & 64) == 0 ? true : supportsSwitch;
        this.hasScripting = (seen & 128) == 0 ? true : hasScripting;
        this.hasPowerMetering = (seen & 256) == 0 ? false : hasPowerMetering;
        this.position = (seen & 512) == 0 ? 0 : position;
        this.createdAt = (seen & 1024) == 0 ? 0L : createdAt;
        this.presetDurationSeconds = (seen & 2048) == 0 ? null : presetDurationSeconds;
        this.presetThresholdW = (seen & 4096) == 0 ? null : presetThresholdW;
        this.presetName = (seen & 8192) == 0 ? null : presetName;
        this.preset2DurationSeconds = (seen & 16384) == 0 ? null : preset2DurationSeconds;
        this.preset2ThresholdW = (seen & 32768) == 0 ? null : preset2ThresholdW;
        this.preset2Name = (seen & 65536) == 0 ? null : preset2Name;
        this.ip2Address = (seen & 131072) == 0 ? null : ip2Address;
        this.ipName = (seen & 262144) == 0 ? null : ipName;
        this.ip2Name = (seen & 524288) == 0 ? null : ip2Name;
        this.presetUnlimited = (seen & 1048576) == 0 ? false : presetUnlimited;
        this.preset2Unlimited = (seen & 2097152) == 0 ? false : preset2Unlimited;
        // deviceName defaults to the empty string, not null, matching Detector.
        this.deviceName = (seen & 4194304) == 0 ? "" : deviceName;
        this.cloudId = (seen & 8388608) == 0 ? null : cloudId;
        this.certPin = (seen & 16777216) == 0 ? null : certPin;
        // Bit 25 is the highest used; when it is unset the mask becomes 31, bits 0 through 4.
        this.notifyMask = (seen & 33554432) == 0 ? 31 : notifyMask;
    }
}
