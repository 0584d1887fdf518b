/*
 * Copies the devices table to and from a JSON backup document picked by the user. Both functions
 * switch to Dispatchers.IO and go through the ContentResolver and deviceDao. Import checks the
 * file and builds every row before one transaction swaps the table contents, so a rejected file
 * changes nothing.
 */
package unnamed

import android.content.Context
import android.net.Uri
import androidx.room.withTransaction
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json

/** Backup export and import (DependencyProvider case 12): the devices table to and from a "hestia-backup" document. */
class DependencyHolder(@JvmField val context: Context, @JvmField val deviceDao: DeviceDao, @JvmField val json: Json) {
    /** Writes every device to the document the create-document picker returned. */
    suspend fun exportTo(uri: Uri): Unit = withContext(Dispatchers.IO) {
        // Seen mask -1 keeps every argument; the id and live-state columns are not exported.
        val devices = deviceDao.getAll().mapTo(ArrayList()) {
            DeviceBackup(-1, it.name, it.ipAddress, it.switchId, it.type.name, it.driver.name, it.model, it.supportsSwitch, it.hasScripting,
                it.hasPowerMetering, it.position, it.createdAt, it.presetDurationSeconds, it.presetThresholdW, it.presetName,
                it.preset2DurationSeconds, it.preset2ThresholdW, it.preset2Name, it.ip2Address, it.ipName, it.ip2Name, it.presetUnlimited,
                it.preset2Unlimited, it.deviceName, it.cloudId, it.certPin, it.notifyMask)
        }
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val text = json.encodeToString(BackupFileSerializer, BackupFile(version, Instant.now().toString(), devices))
        // Mode wt truncates old content, and use closes the stream even when writing fails.
        context.contentResolver.openOutputStream(uri, "wt")!!.use { it.write(text.toByteArray()) }
    }

    /**
     * Reads the document the open-document picker returned and replaces all devices by its own
     * (backup_import_confirm_message); another format or version is refused before anything changes.
     */
    suspend fun importFrom(uri: Uri): Int = withContext(Dispatchers.IO) {
        val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
        // A parse failure becomes null and so fails the format check below.
        val backup = runCatching { json.decodeFromString(BackupFileSerializer, text) }.getOrNull()
        require(backup?.format == "hestia-backup") { "Ce fichier n'est pas une sauvegarde Hestia." }
        // Only version 1 passes; both checks throw IllegalArgumentException.
        require(backup!!.formatVersion == 1) { "Version de sauvegarde non prise en charge : ${backup.formatVersion}." }
        val devices = backup.devices.map {
            val b = it as DeviceBackup
            // Id 0 is bound as NULL by insert's nullif. An unknown type or driver name throws from
            // valueOf, still before the transaction.
            Detector(0, b.name, b.ipAddress, b.switchId, DeviceType.valueOf(b.type), DriverType.valueOf(b.driver), b.model, b.supportsSwitch,
                b.hasScripting, b.hasPowerMetering, b.position, b.createdAt, null, b.presetDurationSeconds, b.presetThresholdW, b.presetName,
                b.preset2DurationSeconds, b.preset2ThresholdW, b.preset2Name, b.ip2Address, b.ipName, b.ip2Name, null, b.presetUnlimited,
                b.preset2Unlimited, b.deviceName, b.cloudId, false, b.certPin, b.notifyMask)
        }
        // One transaction, so a failing insert restores the previous devices.
        deviceDao.database.withTransaction {
            deviceDao.getAll().forEach { deviceDao.delete(it) }
            devices.forEach { deviceDao.insert(it) }
        }
        // Counts the backup's rows, not the ids insert returned.
        devices.size
    }
}
