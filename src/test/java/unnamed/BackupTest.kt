/*
 * Checks the JSON backup of the device table through DependencyHolder's exportTo and importFrom. A
 * content URI is mapped by the shadow content resolver to one file in the cache directory.
 * Exporting from one database and importing into a second must give identical rows. An import with
 * a wrong format or formatVersion must throw IllegalArgumentException with a French message and
 * leave the existing rows untouched.
 */
package unnamed

import android.net.Uri
import bravarel.hestia.data.local.HestiaDatabase
import java.io.File
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupTest {
    private val context = RuntimeEnvironment.getApplication()
    private val file = File(context.cacheDir, "backup.json")
    /**
     * Both streams for the URI open the same file, so importFrom reads what exportTo wrote, and
     * the test can also write that file directly.
     */
    private val uri = Uri.parse("content://documents/backup.json").also {
        val resolver = shadowOf(context.contentResolver)
        resolver.registerOutputStreamSupplier(it) { file.outputStream() }
        resolver.registerInputStreamSupplier(it) { file.inputStream() }
    }
    /**
     * The base row; each copy changes only the fields that its test needs.
     */
    private val plug = Detector(name = "Salon", ipAddress = "127.0.0.2", switchId = 0, type = DeviceType.PLUG, driver = DriverType.RPC, position = 0, createdAt = 1)

    /**
     * Each name opens a separate database file, so the source and the target do not share rows.
     */
    private fun holder(name: String) = DependencyHolder(context, (MixedLibAdapters.databaseBuilder(context, HestiaDatabase::class.java, name).b() as HestiaDatabase).deviceDao, Json)

    @Test
    fun exportThenImportIntoAnEmptyDatabaseGivesTheSameDevices() = runBlocking {
        val source = holder("a.db")
        source.deviceDao.insert(plug)
        // The second row fills optional columns such as the preset, cloudId and notifyMask, so the
        // round trip covers more than the required fields.
        source.deviceDao.insert(plug.copy(name = "Alarme", ipAddress = "127.0.0.5", type = DeviceType.SMOKE_DETECTOR, position = 1, presetDurationSeconds = 600, presetName = "Lessive", cloudId = "abc", notifyMask = 5))
        source.exportTo(uri)
        val target = holder("b.db")
        // importFrom returns the number of devices it brought in, here 2.
        assertEquals(2, target.importFrom(uri))
        // Whole rows are compared, so every column must come back unchanged.
        assertEquals(source.deviceDao.getAll(), target.deviceDao.getAll())
    }

    @Test
    fun otherFormatOrUnknownVersionIsRefusedAndChangesNothing() = runBlocking {
        val target = holder("b.db")
        target.deviceDao.insert(plug)
        // Pairs each format and version with its expected message: a wrong format with version 1,
        // then the right format with version 2.
        for ((doc, message) in listOf("other" to 1 to "Ce fichier n'est pas une sauvegarde Hestia.", "hestia-backup" to 2 to "Version de sauvegarde non prise en charge : 2.")) {
            file.writeText("""{"format":"${doc.first}","formatVersion":${doc.second},"appVersion":"1","exportedAt":"x","devices":[]}""")
            assertEquals(message, assertThrows(IllegalArgumentException::class.java) { runBlocking { target.importFrom(uri) } }.message)
        }
        // The row inserted before the refused imports is still the only one.
        assertEquals(listOf("Salon"), target.deviceDao.getAll().map { it.name })
    }
}
