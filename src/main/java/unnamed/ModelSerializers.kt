/*
 * Converts the app's data models to and from JSON objects by field index. ModelSerializer builds a
 * class descriptor from ordered name and serializer pairs. deserialize reads each key into an
 * array slot and records the present non-null fields in a bit mask, then hands both to the
 * subclass's make, which calls the model's seen-mask constructor. serialize asks values for the
 * fields in the same order and writes only the non-null ones. Each object below fixes one model's
 * field list, and nested models refer to one another's objects.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonIgnoreUnknownKeys

/**
 * Shared element serializers, reused by the field lists of every model below.
 */
private val I = Int.serializer()
private val B = Boolean.serializer()
private val D = Double.serializer()
private val S = String.serializer()
private val E = JsonElement.serializer()

/**
 * Shared body of the model serializers (the plugin's `$serializer`s): every field is optional, unknown
 * keys are skipped, a JSON null counts as absent; [make] calls the model's seen-mask constructor.
 */
@OptIn(ExperimentalSerializationApi::class)
abstract class ModelSerializer<T>(name: String, private vararg val fields: Pair<String, KSerializer<*>>) : unnamed.KSerializer<T> {
    // Element k of the descriptor is named and typed by fields[k], so the index the decoder
    // reports, the slot in v and the position in values all refer to the same field.
    final override val descriptor = buildClassSerialDescriptor(name) {
        annotations = listOf(JsonIgnoreUnknownKeys())
        fields.forEach { (key, s) -> element(key, s.descriptor, isOptional = true) }
    }

    // make receives the seen mask and the slot array, and subclasses turn empty slots into
    // defaults with i, z or o.
    abstract fun make(s: Int, v: Array<Any?>): T
    // values must list the fields in the same order as the constructor's pairs, because serialize
    // writes entry k with fields[k].
    abstract fun values(x: T): Array<Any?>

    // An empty slot becomes 0; for example, an RpcErrorBody without a code gets code 0. Long slots
    // cannot go through here, because the cast is to Int.
    fun i(v: Array<Any?>, k: Int) = v[k] as Int? ?: 0
    // An empty slot becomes false.
    fun z(v: Array<Any?>, k: Int) = v[k] as Boolean? ?: false
    @Suppress("UNCHECKED_CAST")
    fun <X> o(v: Array<Any?>, k: Int) = v[k] as X

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // One slot per field, each null until a key for that field is read.
        val v = arrayOfNulls<Any>(fields.size)
        var seen = 0
        while (true) {
            // Yields the descriptor index of the next key, or a negative value once the object has
            // ended.
            val k = decodeElementIndex(descriptor)
            if (k < 0) break
            // The nullable decoder turns a JSON null into a null slot instead of an error. A
            // repeated key overwrites the slot, so its last occurrence wins.
            v[k] = decodeNullableSerializableElement(descriptor, k, fields[k].second as KSerializer<Any>, null)
            // Only non-null values set a bit, so {"percent":null} leaves seen at 0. A bit set by
            // an earlier occurrence of a key stays set even if a later null clears the slot. seen
            // is an Int and shl uses k modulo 32, so a field list must stay within 32 entries.
            if (v[k] != null) seen = seen or (1 shl k)
        }
        // Runs only after the whole object is read. For BatteryStatus, {"percent":80} gives
        // v=[null,80] and seen 2, and {"V":3.7,"percent":80} gives seen 3.
        make(seen, v)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        // Null entries are left out, so a field that was absent and kept as null is absent again
        // when encoded. Non-null defaults are written back: LedNightMode decoded from
        // {"brightness":40} encodes as {"enable":false,"brightness":40,"active_between":[]}.
        values(value).forEachIndexed { k, x -> if (x != null) encodeSerializableElement(descriptor, k, fields[k].second as KSerializer<Any>, x) }
    }
}

/**
 * V goes through o, so an absent voltage reaches BatteryStatus as null, while an absent percent
 * reaches it as 0.
 */
object BatteryStatusSerializer : ModelSerializer<BatteryStatus>("BatteryStatus", "V" to D, "percent" to I) {
    override fun make(s: Int, v: Array<Any?>) = BatteryStatus(s, o(v, 0), i(v, 1))
    override fun values(x: BatteryStatus) = arrayOf<Any?>(x.volts, x.percent)
}

/**
 * Both channels share FirmwareUpdateInfoSerializer, so stable and beta decode the same way, and an
 * absent channel is passed as null.
 */
object CheckForUpdateResultSerializer : ModelSerializer<CheckForUpdateResult>("CheckForUpdateResult", "stable" to FirmwareUpdateInfoSerializer, "beta" to FirmwareUpdateInfoSerializer) {
    override fun make(s: Int, v: Array<Any?>) = CheckForUpdateResult(s, o(v, 0), o(v, 1))
    override fun values(x: CheckForUpdateResult) = arrayOf<Any?>(x.stable, x.beta)
}

object CloudConfigResultSerializer : ModelSerializer<CloudConfigResult>("CloudConfigResult", "enable" to B, "server" to S) {
    override fun make(s: Int, v: Array<Any?>) = CloudConfigResult(s, z(v, 0), o(v, 1))
    override fun values(x: CloudConfigResult) = arrayOf<Any?>(x.enable, x.server)
}

object CloudStatusResultSerializer : ModelSerializer<CloudStatusResult>("CloudStatusResult", "connected" to B) {
    override fun make(s: Int, v: Array<Any?>) = CloudStatusResult(s, z(v, 0))
    override fun values(x: CloudStatusResult) = arrayOf<Any?>(x.connected)
}

object ComponentEntrySerializer : ModelSerializer<ComponentEntry>("ComponentEntry", "key" to S) {
    override fun make(s: Int, v: Array<Any?>) = ComponentEntry(s, o(v, 0))
    override fun values(x: ComponentEntry) = arrayOf<Any?>(x.key)
}

/**
 * ListSerializer decodes each element with ComponentEntrySerializer, so every entry gets the same
 * seen-mask handling.
 */
object ComponentsResultSerializer : ModelSerializer<ComponentsResult>("ComponentsResult", "components" to ListSerializer(ComponentEntrySerializer)) {
    override fun make(s: Int, v: Array<Any?>) = ComponentsResult(s, o(v, 0))
    override fun values(x: ComponentsResult) = arrayOf<Any?>(x.components)
}

/**
 * Seven fields use bits 0 to 6. gen is the only Int and auth_en the only Boolean, so they default
 * to 0 and false while the strings stay null.
 */
object DeviceInfoResultSerializer : ModelSerializer<DeviceInfoResult>("DeviceInfoResult", "id" to S, "name" to S, "model" to S, "gen" to I, "ver" to S, "app" to S, "auth_en" to B) {
    override fun make(s: Int, v: Array<Any?>) = DeviceInfoResult(s, o(v, 0), o(v, 1), o(v, 2), i(v, 3), o(v, 4), o(v, 5), z(v, 6))
    override fun values(x: DeviceInfoResult) = arrayOf<Any?>(x.id, x.name, x.model, x.gen, x.ver, x.app, x.authEn)
}

object DevicePowerStatusResultSerializer : ModelSerializer<DevicePowerStatusResult>("DevicePowerStatusResult", "id" to I, "battery" to BatteryStatusSerializer) {
    override fun make(s: Int, v: Array<Any?>) = DevicePowerStatusResult(s, i(v, 0), o(v, 1))
    override fun values(x: DevicePowerStatusResult) = arrayOf<Any?>(x.id, x.battery)
}

object FirmwareUpdateInfoSerializer : ModelSerializer<FirmwareUpdateInfo>("FirmwareUpdateInfo", "version" to S) {
    override fun make(s: Int, v: Array<Any?>) = FirmwareUpdateInfo(s, o(v, 0))
    override fun values(x: FirmwareUpdateInfo) = arrayOf<Any?>(x.version)
}

/**
 * active_between is a list of strings, and LedNightMode turns its absence into an empty list.
 */
object LedNightModeSerializer : ModelSerializer<LedNightMode>("LedNightMode", "enable" to B, "brightness" to I, "active_between" to ListSerializer(S)) {
    override fun make(s: Int, v: Array<Any?>) = LedNightMode(s, z(v, 0), i(v, 1), o(v, 2))
    override fun values(x: LedNightMode) = arrayOf<Any?>(x.enable, x.brightness, x.activeBetween)
}

object LedUiConfigResultSerializer : ModelSerializer<LedUiConfigResult>("LedUiConfigResult", "leds" to LedUiLedsSerializer) {
    override fun make(s: Int, v: Array<Any?>) = LedUiConfigResult(s, o(v, 0))
    override fun values(x: LedUiConfigResult) = arrayOf<Any?>(x.leds)
}

/**
 * night_mode nests LedNightModeSerializer, so its own fields get their own mask.
 */
object LedUiLedsSerializer : ModelSerializer<LedUiLeds>("LedUiLeds", "mode" to S, "night_mode" to LedNightModeSerializer) {
    override fun make(s: Int, v: Array<Any?>) = LedUiLeds(s, o(v, 0), o(v, 1))
    override fun values(x: LedUiLeds) = arrayOf<Any?>(x.mode, x.nightMode)
}

/**
 * result stays an undecoded JsonElement, and error decodes through RpcErrorBodySerializer. An
 * envelope with neither key passes null for both, and id 0 if id is also missing.
 */
object RpcEnvelopeSerializer : ModelSerializer<RpcEnvelope>("RpcEnvelope", "id" to I, "result" to E, "error" to RpcErrorBodySerializer) {
    override fun make(s: Int, v: Array<Any?>) = RpcEnvelope(s, i(v, 0), o(v, 1), o(v, 2))
    override fun values(x: RpcEnvelope) = arrayOf<Any?>(x.id, x.result, x.error)
}

object RpcErrorBodySerializer : ModelSerializer<RpcErrorBody>("RpcErrorBody", "code" to I, "message" to S) {
    override fun make(s: Int, v: Array<Any?>) = RpcErrorBody(s, i(v, 0), o(v, 1))
    override fun values(x: RpcErrorBody) = arrayOf<Any?>(x.code, x.message)
}

/**
 * params is written as whatever JsonElement the request holds, and it is left out when null.
 */
object RpcRequestSerializer : ModelSerializer<RpcRequest>("RpcRequest", "id" to I, "method" to S, "params" to E) {
    override fun make(s: Int, v: Array<Any?>) = RpcRequest(s, i(v, 0), o(v, 1), o(v, 2))
    override fun values(x: RpcRequest) = arrayOf<Any?>(x.id, x.method, x.params)
}

object ScheduleCallSerializer : ModelSerializer<ScheduleCall>("ScheduleCall", "method" to S, "params" to E) {
    override fun make(s: Int, v: Array<Any?>) = ScheduleCall(s, o(v, 0), o(v, 1))
    override fun values(x: ScheduleCall) = arrayOf<Any?>(x.method, x.params)
}

object ScheduleCreateResultSerializer : ModelSerializer<ScheduleCreateResult>("ScheduleCreateResult", "id" to I, "rev" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScheduleCreateResult(s, i(v, 0), i(v, 1))
    override fun values(x: ScheduleCreateResult) = arrayOf<Any?>(x.id, x.rev)
}

object ScheduleDeleteResultSerializer : ModelSerializer<ScheduleDeleteResult>("ScheduleDeleteResult", "rev" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScheduleDeleteResult(s, i(v, 0))
    override fun values(x: ScheduleDeleteResult) = arrayOf<Any?>(x.rev)
}

/**
 * calls nests ScheduleCallSerializer through a list, so each call's params also stays a raw
 * JsonElement.
 */
object ScheduleJobSerializer : ModelSerializer<ScheduleJob>("ScheduleJob", "id" to I, "enable" to B, "timespec" to S, "calls" to ListSerializer(ScheduleCallSerializer)) {
    override fun make(s: Int, v: Array<Any?>) = ScheduleJob(s, i(v, 0), z(v, 1), o(v, 2), o(v, 3))
    override fun values(x: ScheduleJob) = arrayOf<Any?>(x.id, x.enable, x.timespec, x.calls)
}

object ScheduleListResultSerializer : ModelSerializer<ScheduleListResult>("ScheduleListResult", "jobs" to ListSerializer(ScheduleJobSerializer), "rev" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScheduleListResult(s, o(v, 0), i(v, 1))
    override fun values(x: ScheduleListResult) = arrayOf<Any?>(x.jobs, x.rev)
}

object ScriptCreateResultSerializer : ModelSerializer<ScriptCreateResult>("ScriptCreateResult", "id" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScriptCreateResult(s, i(v, 0))
    override fun values(x: ScriptCreateResult) = arrayOf<Any?>(x.id)
}

object ScriptEntrySerializer : ModelSerializer<ScriptEntry>("ScriptEntry", "id" to I, "name" to S, "enable" to B, "running" to B) {
    override fun make(s: Int, v: Array<Any?>) = ScriptEntry(s, i(v, 0), o(v, 1), z(v, 2), z(v, 3))
    override fun values(x: ScriptEntry) = arrayOf<Any?>(x.id, x.name, x.enable, x.running)
}

object ScriptEvalResultSerializer : ModelSerializer<ScriptEvalResult>("ScriptEvalResult", "result" to S) {
    override fun make(s: Int, v: Array<Any?>) = ScriptEvalResult(s, o(v, 0))
    override fun values(x: ScriptEvalResult) = arrayOf<Any?>(x.result)
}

object ScriptGetCodeResultSerializer : ModelSerializer<ScriptGetCodeResult>("ScriptGetCodeResult", "data" to S, "left" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScriptGetCodeResult(s, o(v, 0), i(v, 1))
    override fun values(x: ScriptGetCodeResult) = arrayOf<Any?>(x.data, x.left)
}

object ScriptListResultSerializer : ModelSerializer<ScriptListResult>("ScriptListResult", "scripts" to ListSerializer(ScriptEntrySerializer)) {
    override fun make(s: Int, v: Array<Any?>) = ScriptListResult(s, o(v, 0))
    override fun values(x: ScriptListResult) = arrayOf<Any?>(x.scripts)
}

object ScriptPutCodeResultSerializer : ModelSerializer<ScriptPutCodeResult>("ScriptPutCodeResult", "len" to I) {
    override fun make(s: Int, v: Array<Any?>) = ScriptPutCodeResult(s, i(v, 0))
    override fun values(x: ScriptPutCodeResult) = arrayOf<Any?>(x.len)
}

object ScriptRunResultSerializer : ModelSerializer<ScriptRunResult>("ScriptRunResult", "was_running" to B) {
    override fun make(s: Int, v: Array<Any?>) = ScriptRunResult(s, z(v, 0))
    override fun values(x: ScriptRunResult) = arrayOf<Any?>(x.wasRunning)
}

object SetConfigResultSerializer : ModelSerializer<SetConfigResult>("SetConfigResult", "restart_required" to B) {
    override fun make(s: Int, v: Array<Any?>) = SetConfigResult(s, z(v, 0))
    override fun values(x: SetConfigResult) = arrayOf<Any?>(x.restartRequired)
}

object ShellyFullStatusSerializer : ModelSerializer<ShellyFullStatus>("ShellyFullStatus", "sys" to SysStatusSerializer, "cloud" to CloudStatusResultSerializer) {
    override fun make(s: Int, v: Array<Any?>) = ShellyFullStatus(s, o(v, 0), o(v, 1))
    override fun values(x: ShellyFullStatus) = arrayOf<Any?>(x.sys, x.cloud)
}

object SmokeStatusResultSerializer : ModelSerializer<SmokeStatusResult>("SmokeStatusResult", "id" to I, "alarm" to B, "mute" to B) {
    override fun make(s: Int, v: Array<Any?>) = SmokeStatusResult(s, i(v, 0), z(v, 1), z(v, 2))
    override fun values(x: SmokeStatusResult) = arrayOf<Any?>(x.id, x.alarm, x.mute)
}

object SwitchConfigResultSerializer : ModelSerializer<SwitchConfigResult>("SwitchConfigResult", "id" to I, "name" to S) {
    override fun make(s: Int, v: Array<Any?>) = SwitchConfigResult(s, i(v, 0), o(v, 1))
    override fun values(x: SwitchConfigResult) = arrayOf<Any?>(x.id, x.name)
}

/**
 * total goes through o, so a missing total reaches SwitchCounts as null rather than 0.
 */
object SwitchCountsSerializer : ModelSerializer<SwitchCounts>("SwitchCounts", "total" to D) {
    override fun make(s: Int, v: Array<Any?>) = SwitchCounts(s, o(v, 0))
    override fun values(x: SwitchCounts) = arrayOf<Any?>(x.total)
}

object SwitchSetResultSerializer : ModelSerializer<SwitchSetResult>("SwitchSetResult", "was_on" to B) {
    override fun make(s: Int, v: Array<Any?>) = SwitchSetResult(s, z(v, 0))
    override fun values(x: SwitchSetResult) = arrayOf<Any?>(x.wasOn)
}

/**
 * apower and both timer fields go through o, so their absence reaches the constructor as null,
 * unlike id and output, which fall back to 0 and false.
 */
object SwitchStatusResultSerializer : ModelSerializer<SwitchStatusResult>("SwitchStatusResult", "id" to I, "output" to B, "apower" to D, "aenergy" to SwitchCountsSerializer, "timer_started_at" to D, "timer_duration" to D) {
    override fun make(s: Int, v: Array<Any?>) = SwitchStatusResult(s, i(v, 0), z(v, 1), o(v, 2), o(v, 3), o(v, 4), o(v, 5))
    override fun values(x: SwitchStatusResult) = arrayOf<Any?>(x.id, x.output, x.apower, x.aenergy, x.timerStartedAt, x.timerDuration)
}

/**
 * available_updates nests CheckForUpdateResultSerializer, which nests FirmwareUpdateInfoSerializer
 * for each channel.
 */
object SysStatusSerializer : ModelSerializer<SysStatus>("SysStatus", "restart_required" to B, "available_updates" to CheckForUpdateResultSerializer) {
    override fun make(s: Int, v: Array<Any?>) = SysStatus(s, z(v, 0), o(v, 1))
    override fun values(x: SysStatus) = arrayOf<Any?>(x.restartRequired, x.availableUpdates)
}

object TemperatureStatusResultSerializer : ModelSerializer<TemperatureStatusResult>("TemperatureStatusResult", "id" to I, "tC" to D) {
    override fun make(s: Int, v: Array<Any?>) = TemperatureStatusResult(s, i(v, 0), o(v, 1))
    override fun values(x: TemperatureStatusResult) = arrayOf<Any?>(x.id, x.tC)
}

object WebhookCreateResultSerializer : ModelSerializer<WebhookCreateResult>("WebhookCreateResult", "id" to I, "rev" to I) {
    override fun make(s: Int, v: Array<Any?>) = WebhookCreateResult(s, i(v, 0), i(v, 1))
    override fun values(x: WebhookCreateResult) = arrayOf<Any?>(x.id, x.rev)
}

/**
 * urls is a list of strings. id and cid default to 0 and enable to false when they are absent.
 */
object WebhookEntrySerializer : ModelSerializer<WebhookEntry>("WebhookEntry", "id" to I, "cid" to I, "enable" to B, "event" to S, "name" to S, "urls" to ListSerializer(S)) {
    override fun make(s: Int, v: Array<Any?>) = WebhookEntry(s, i(v, 0), i(v, 1), z(v, 2), o(v, 3), o(v, 4), o(v, 5))
    override fun values(x: WebhookEntry) = arrayOf<Any?>(x.id, x.cid, x.enable, x.event, x.name, x.urls)
}

object WebhookListResultSerializer : ModelSerializer<WebhookListResult>("WebhookListResult", "hooks" to ListSerializer(WebhookEntrySerializer), "rev" to I) {
    override fun make(s: Int, v: Array<Any?>) = WebhookListResult(s, o(v, 0), i(v, 1))
    override fun values(x: WebhookListResult) = arrayOf<Any?>(x.hooks, x.rev)
}

/**
 * formatVersion is the only Int here. The device list and the preferences decode through their own
 * serializers below.
 */
object BackupFileSerializer : ModelSerializer<BackupFile>("BackupFile", "format" to S, "formatVersion" to I, "appVersion" to S, "exportedAt" to S, "devices" to ListSerializer(DeviceBackupSerializer), "preferences" to PreferencesBackupSerializer) {
    override fun make(s: Int, v: Array<Any?>) = BackupFile(s, o(v, 0), i(v, 1), o(v, 2), o(v, 3), o(v, 4), o(v, 5))
    override fun values(x: BackupFile) = arrayOf<Any?>(x.format, x.formatVersion, x.appVersion, x.exportedAt, x.devices, x.preferences)
}

/**
 * Twenty-six fields use bits 0 to 25 of the Int mask. createdAt at index 10 uses Long's
 * serializer, so make casts that slot to Long itself instead of using i.
 */
object DeviceBackupSerializer : ModelSerializer<DeviceBackup>("DeviceBackup", "name" to S, "ipAddress" to S, "switchId" to I, "type" to S, "driver" to S, "model" to S, "supportsSwitch" to B, "hasScripting" to B, "hasPowerMetering" to B, "position" to I, "createdAt" to Long.serializer(), "presetDurationSeconds" to I, "presetThresholdW" to I, "presetName" to S, "preset2DurationSeconds" to I, "preset2ThresholdW" to I, "preset2Name" to S, "ip2Address" to S, "ipName" to S, "ip2Name" to S, "presetUnlimited" to B, "preset2Unlimited" to B, "deviceName" to S, "cloudId" to S, "certPin" to S, "notifyMask" to I) {
    /**
     * The preset durations and thresholds at 11, 12, 14 and 15 go through o and stay null when
     * absent, while switchId, position and notifyMask go through i and become 0.
     */
    override fun make(s: Int, v: Array<Any?>) = DeviceBackup(s, o(v, 0), o(v, 1), i(v, 2), o(v, 3), o(v, 4), o(v, 5), z(v, 6), z(v, 7), z(v, 8), i(v, 9), v[10] as Long? ?: 0L, o(v, 11), o(v, 12), o(v, 13), o(v, 14), o(v, 15), o(v, 16), o(v, 17), o(v, 18), o(v, 19), z(v, 20), z(v, 21), o(v, 22), o(v, 23), o(v, 24), i(v, 25))
    override fun values(x: DeviceBackup) = arrayOf<Any?>(x.name, x.ipAddress, x.switchId, x.type, x.driver, x.model, x.supportsSwitch, x.hasScripting, x.hasPowerMetering, x.position, x.createdAt, x.presetDurationSeconds, x.presetThresholdW, x.presetName, x.preset2DurationSeconds, x.preset2ThresholdW, x.preset2Name, x.ip2Address, x.ipName, x.ip2Name, x.presetUnlimited, x.preset2Unlimited, x.deviceName, x.cloudId, x.certPin, x.notifyMask)
}

/**
 * The descriptor is named PreferencesBackup while the model is Preferences. That name is used only
 * inside the descriptor.
 */
object PreferencesBackupSerializer : ModelSerializer<Preferences>("PreferencesBackup", "enabled" to B) {
    override fun make(s: Int, v: Array<Any?>) = Preferences(s, z(v, 0))
    override fun values(x: Preferences) = arrayOf<Any?>(x.enabled)
}

/**
 * apower goes through o and stays null when absent, while online and output default to false.
 */
object CloudDeviceStateSerializer : ModelSerializer<CloudDeviceState>("CloudDeviceState", "online" to B, "output" to B, "apower" to D) {
    override fun make(s: Int, v: Array<Any?>) = CloudDeviceState(s, z(v, 0), z(v, 1), o(v, 2))
    override fun values(x: CloudDeviceState) = arrayOf<Any?>(x.online, x.output, x.apower)
}
