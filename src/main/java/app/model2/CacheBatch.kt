/*
 * Applies or reverts one change for a fixed set of cache keys. Each cached value is mapped, and
 * all results are written in one applyAll pass through the cache's reducer.
 */
package app.model2

class CacheBatch<K, V>(
    private val cache: StateCache<K, V>,
    private val keys: Collection<K>,
    private val update: (V) -> V?,
    private val unwind: (V) -> V?,
) {

    fun applyUpdates() {
        val updates = ArrayList<V>()
        for (key in keys) {
            val current = cache.stateStorage[key]
            // Absent keys and null mapper results are skipped. If keys is {a} and a is not cached,
            // nothing changes.
            val updated = current?.let { update(it) }
            if (updated != null) updates.add(updated)
        }
        cache.applyAll(updates)
    }


    fun applyUnwinds() {
        val updates = ArrayList<V>()
        for (key in keys) {
            val current = cache.stateStorage[key]
            val unwound = current?.let { unwind(it) }
            if (unwound != null) updates.add(unwound)
        }
        cache.applyAll(updates)
    }
}
