/*
 * Holds the linked ordered set that streamChunkCoroutine walks. storage gives the head index and
 * each entry's link and value, and ChunkCursor keeps the walk's current index between steps.
 */
package unnamed

/** The ordered set that streamChunkCoroutine walks (androidx.collection's ordered-set wrapper). */
class ChunkSource(val storage: ChunkStorage)

/** Its links (next index in bits 31..61), first index and values. */
class ChunkStorage(val links: LongArray, val head: Int, val values: Array<Any?>)

/** The iterator's current index. */
class ChunkCursor {
    var position = 0
}
