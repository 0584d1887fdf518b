/*
 * Two thin suspending wrappers: one fetches through the notifier's remote client, the other sends
 * an entry's payload through a host.
 */
package unnamed

internal suspend inline fun AlarmNotifier.remoteCallCoroutine(input: String, count: Int): Any? {
    return remoteClient.fetch(input, count)
}

internal suspend inline fun remoteCallCoroutine(host: RemoteHost, count: Int, entry: RemoteEntry) {
    host.send(count, entry.payload)
}
