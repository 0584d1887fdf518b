package unnamed

/** How the app talks to a device, stored by name in devices.driver; the code shows one way only, the JSON-RPC API. */
enum class DriverType { RPC }
