package unnamed

/** Kind of device, stored by name in devices.type. */
enum class DeviceType { PLUG, SMOKE_DETECTOR }
