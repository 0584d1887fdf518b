/*
 * Collects the provider's stream into a StateCollector bound to the request and variant.
 */
package unnamed

internal suspend inline fun PollingCoroutine(provider: StreamProvider, request: RequestState, variant: Int) {
    val stream = provider.stream()
    stream.collect(StateCollector(request, variant))
}
