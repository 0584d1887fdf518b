/*
 * Immutable state of the add and edit device form. Only the constructor properties take part in
 * equals, hashCode, toString and the generated copy. The body fields are aliases read from those
 * properties when the state is built, so every new state, copies included, recomputes them. The
 * static copy serves callers that pass every value with two bit masks, and the extension copy maps
 * the loading, error and selection names onto their real properties. EditState holds the edit
 * form's device state, and the small classes below carry single values for the form.
 */
package unnamed

/**
 * State of the add/edit-device form. The properties are in the order the callers' copy masks number
 * them (bit i = property i); the body adds the other names the files give some of them.
 */
data class AddDeviceUiState(
    @JvmField val isEditing: Boolean = false,
    @JvmField val name: String = "",
    @JvmField val showAdvanced: Boolean = false,
    @JvmField val host: String = "",
    @JvmField val password: String = "",
    @JvmField val detectedDeviceName: String? = null,
    @JvmField val tlsPeekResult: CertificatePin? = null,
    @JvmField val deviceType: DeviceType = DeviceType.PLUG,
    @JvmField val typeChosen: Boolean = false,
    @JvmField val isSaving: Boolean = false,
    @JvmField val nameError: TextResource? = null,
    @JvmField val hostError: TextResource? = null,
    @JvmField val messageRes: TextResource? = null,
    @JvmField val scanOptions: ScanOptions? = null,
    @JvmField val reachable: Boolean = false,
    @JvmField val probeMessage: String? = null,
    @JvmField val infoMessage: TextResource? = null,
    @JvmField val isFetchingInfo: Boolean = false,
    @JvmField val isDirty: Boolean = false,
    @JvmField val firmware: FirmwareInfo? = null,
    @JvmField val typedMessage: String? = null,
    @JvmField val username: String? = null,
    @JvmField val showPasswordPrompt: Boolean = false,
    @JvmField val updateUrl: Boolean = false,
    @JvmField val authPassword: String? = null,
    @JvmField val isProbing: Boolean = false,
    @JvmField val elionToken: String? = null,
    @JvmField val deviceInfo: DeviceInfo? = null,
    @JvmField val isDone: Boolean = false,
    // The form's edit-branch fields; only their kind (value or flag) is fixed by the masks.
    @JvmField val scheme: String? = null,
    @JvmField val probed: Boolean = false,
    @JvmField val nameValid: Boolean = false,
    @JvmField val certPin: String? = null,
    @JvmField val port: String? = null,
    @JvmField val confirmed: Boolean = false,
    @JvmField val path: String? = null,
    @JvmField val certificateTrusted: Boolean = false,
    @JvmField val authHidden: Boolean = false,
    @JvmField val authEnabled: Boolean = false,
    @JvmField val authExpanded: Boolean = false,
    @JvmField val authSaved: Boolean = false,
    @JvmField val edit: EditState = EditState(),
) {
    // Aliases under the names other files read; each is a snapshot of the property it names, taken
    // when this state is built.
    @JvmField val manual = showAdvanced
    @JvmField val scanMode = isEditing
    @JvmField val ip = host
    @JvmField val manualAddress = host
    @JvmField val type = deviceType
    @JvmField val foundName = detectedDeviceName
    @JvmField val pendingCertificate = tlsPeekResult
    @JvmField val saving = isSaving
    // Both isLoading and saving are isSaving, and both status and error are messageRes.
    @JvmField val isLoading = isSaving
    @JvmField val status = messageRes
    @JvmField val error = messageRes
    @JvmField val selection: SelectionPrompt? = scanOptions
    @JvmField val channelSelection = scanOptions
    @JvmField val testing = isFetchingInfo
    @JvmField val confirmedName = typedMessage
    @JvmField val passwordRequired = showPasswordPrompt
    // Both this and passwordRequired are showPasswordPrompt.
    @JvmField val rememberPassword = showPasswordPrompt
    @JvmField val finished = isDone
    // These fields are read from edit, which every copy keeps as it is.
    @JvmField val connectionIssue = edit.connectionIssue
    @JvmField val authBusy = edit.authBusy
    @JvmField val group = edit.group
    @JvmField val room = edit.room
    // A DeviceZone exists only when the firmware offers a stable version.
    @JvmField val zone = firmware?.stable?.let(::DeviceZone)
    @JvmField val roomLocked = edit.roomLocked
    @JvmField val zoneLocked = edit.zoneLocked
    // True when firmware is known and offers no stable version, that is, when the device is up to
    // date.
    @JvmField val pinned = firmware != null && firmware.stable == null
    @JvmField val color = edit.color
    @JvmField val colorEnabled = edit.colorEnabled
    /** The channels to save: the selected ones, in the device's order. */
    @JvmField val deviceDraft = scanOptions?.run { DeviceDraft(items.filter { it in selected }) }

    fun type() = deviceType

    companion object {
        /**
         * The callers' static copy: 38 values, then two masks over the 41 properties (a clear bit takes
         * the value). Properties 2, 8 and 17 have no value slot: only the type picker clears bit 8, which
         * marks the type as chosen.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun copy(
            s: AddDeviceUiState, a0: Boolean, a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Boolean,
            a8: Any?, a9: Any?, a10: Any?, a11: Any?, a12: Boolean, a13: Any?, a14: Any?, a15: Boolean, a16: Any?, a17: Any?,
            a18: Any?, a19: Boolean, a20: Boolean, a21: Any?, a22: Boolean, a23: Any?, a24: Any?, a25: Boolean, a26: Any?,
            a27: Boolean, a28: Boolean, a29: Any?, a30: Any?, a31: Boolean, a32: Any?, a33: Boolean, a34: Boolean,
            a35: Boolean, a36: Boolean, a37: Boolean, m1: Int, m2: Int,
        ): AddDeviceUiState {
            // Bits 0 to 31 are read from m1 and bits 32 to 40 from m2 at bit - 32; a clear bit
            // takes the new value. Example: bit 35 is bit 3 of m2, so m2 = 8 keeps the old value.
            fun <T> v(bit: Int, new: Any?, old: T) = if (((if (bit < 32) m1 shr bit else m2 shr (bit - 32)) and 1) == 0) new as T else old
            return with(s) {
                // The argument slots skip properties 2, 8 and 17, so after a1 each slot is
                // shifted: a2 is bit 3, a7 bit 9, a15 bit 18 and a37 bit 40. showAdvanced,
                // isFetchingInfo and edit are always kept. A clear bit 8 sets typeChosen to true,
                // and a set bit keeps it.
                AddDeviceUiState(v(0, a0, isEditing), v(1, a1, name), showAdvanced, v(3, a2, host), v(4, a3, password),
                    v(5, a4, detectedDeviceName), v(6, a5, tlsPeekResult), v(7, a6, deviceType), v(8, true, typeChosen),
                    v(9, a7, isSaving), v(10, a8, nameError), v(11, a9, hostError), v(12, a10, messageRes), v(13, a11, scanOptions),
                    v(14, a12, reachable), v(15, a13, probeMessage), v(16, a14, infoMessage), isFetchingInfo, v(18, a15, isDirty),
                    v(19, a16, firmware), v(20, a17, typedMessage), v(21, a18, username), v(22, a19, showPasswordPrompt),
                    v(23, a20, updateUrl), v(24, a21, authPassword), v(25, a22, isProbing), v(26, a23, elionToken),
                    v(27, a24, deviceInfo), v(28, a25, isDone), v(29, a26, scheme), v(30, a27, probed), v(31, a28, nameValid),
                    v(32, a29, certPin), v(33, a30, port), v(34, a31, confirmed), v(35, a32, path), v(36, a33, certificateTrusted),
                    v(37, a34, authHidden), v(38, a35, authEnabled), v(39, a36, authExpanded), v(40, a37, authSaved), edit)
            }
        }
    }
}

/** FetchDeviceStateCoroutine's names: isLoading = isSaving, error = messageRes, channelSelection = scanOptions. */
fun AddDeviceUiState.copy(
    isLoading: Boolean = isSaving, error: TextResource? = messageRes, showPasswordPrompt: Boolean = this.showPasswordPrompt,
    channelSelection: ScanOptions? = scanOptions,
) = copy(isSaving = isLoading, messageRes = error, showPasswordPrompt = showPasswordPrompt, scanOptions = channelSelection)

/**
 * The edit form's device state: its pairing issue, the password being checked, the LED (group), the installed firmware
 * (room; the one on offer, zone, and whether it is current, pinned, come from firmware) with the check and the update
 * under way (roomLocked, zoneLocked), the cloud connection (color) and whether the cloud is on (colorEnabled).
 */
data class EditState(
    val connectionIssue: ConnectionIssue? = null, val authBusy: Boolean = false, val group: DeviceGroup? = null, val room: DeviceRoom? = null,
    val roomLocked: Boolean = false, val zoneLocked: Boolean = false,
    val color: AccentColor? = null, val colorEnabled: Boolean = false,
)
enum class ConnectionIssue { HTTPS_REQUIRED, CERT_CHANGED, PASSWORD_REQUIRED, PASSWORD_WRONG }
/** The LED of the plug's ring (on: it shows the power). */
class DeviceGroup(@JvmField val on: Boolean)
/** The firmware installed on the device, and the one on offer. */
class DeviceRoom(@JvmField val version: String)
class DeviceZone(@JvmField val version: String)
/** The device's connection to the cloud. */
class AccentColor(@JvmField val connected: Boolean)

/** A string resource and its optional number argument; the files also call it UiMessage, UiText and ErrorText. */
open class TextResource(@JvmField val resId: Int, @JvmField val argument: Number? = null)
class UiText(resId: Int, argument: Number?) : TextResource(resId, argument)
typealias UiMessage = TextResource
typealias ErrorText = TextResource

/** The channel choice of a device with several: title, channels, the selected ones. */
open class SelectionPrompt(@JvmField val title: String?, @JvmField val options: List<Int>, @JvmField val selected: Set<Int>)
/**
 * label and items read the same values as title and options.
 */
class ScanOptions(label: String?, items: List<Int>, selected: Set<Int>) : SelectionPrompt(label, items, selected) {
    @JvmField val label = title
    @JvmField val items = options
}
typealias ChannelSelection = ScanOptions

/**
 * Filled by deviceDraft with the selected channels in the device's order.
 */
class DeviceDraft(@JvmField val channels: List<Int>)

/** The stable firmware on offer, null when the device is up to date. */
class FirmwareInfo(@JvmField val stable: String?)

/** A value the user confirmed: the accepted certificate pin. */
class ValueRequest(@JvmField val value: String)
