/*
 * Starts the Python device script with the given host specs and returns only after reading one
 * line per spec, so every host is up.
 */
package unnamed

/** The device stand-in (stubs/device/device.py) serving [specs], returned once ready: it prints a line per device. */
object StandIns {
    @JvmStatic
    fun devices(vararg specs: String): Process =
        ProcessBuilder(listOf("python3", "stubs/device/device.py") + specs).start().also { p -> p.inputStream.bufferedReader().let { out -> specs.forEach { out.readLine() } } }
}
