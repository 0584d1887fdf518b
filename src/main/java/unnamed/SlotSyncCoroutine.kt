/*
 * Decides for each item whether its duration is removed from or added to the unsynced set in
 * settings. Each item is a triple holding a type number, a duration and a name. An optional
 * verification uses a detector built from the first item. Items whose type is in excluded must
 * also pass applyDetector.
 */
package unnamed

internal suspend inline fun AlarmNotifier.slotSyncCoroutine(
    enabled: Boolean,
    items: List<Triple<*, *, *>>,
    name: String,
    ownerId: String,
    gate: DeviceType,
    excluded: Set<*>
) {
    val prefs = settings
    // When enabled, the first item is checked once and that answer gates every item.
    val allowed = if (enabled) {
        val detector = Detector(
            dur = (CollectionUtils.firstItem(items).second as Number).toLong(),
            name = name,
            actionId = ownerId,
            packageName = (CollectionUtils.firstItem(items).first as Number).toInt(),
            type = gate,
            sourceName = name
        )
        verifyDetector(detector, name)
    } else {
        true
    }
    items.forEach { item ->
        val type = (item.first as Number).toInt()
        val dur = (item.second as Number).toLong()
        // Types outside excluded skip the detector and count as passing.
        val pkg = if (type in excluded) {
            val detector = Detector(
                dur = dur,
                name = item.third as String,
                actionId = ownerId,
                packageName = type,
                type = gate,
                selected = true,
                sourceName = name
            )
            applyDetector(detector)
        } else {
            true
        }
        // The duration is removed only when both checks pass. In every other case it is added.
        if (allowed && pkg) prefs.removeUnsyncedDevice(dur) else prefs.addUnsyncedDevice(dur)
    }
}
