package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Any?>.streamChunkCoroutine(source: ChunkSource, target: ChunkCursor) {
    val chain = source.storage
    val offsets = chain.links
    var j = chain.head
    // Each link word keeps the next index in bits 31..61; Int.MAX_VALUE ends the chain.
    while (j != Integer.MAX_VALUE) {
        // The successor is read before emit, so it is fixed before the collector sees the current
        // value.
        val next = ((offsets[j] shr 31) and 0x7fffffffL).toInt()
        target.position = j
        emit(source.storage.values[j])
        j = next
    }
}
