package app.model2

import androidx.compose.runtime.snapshots.SnapshotStateMap as x_2

class StateCache<K, V>(
  private val keyExtractor: (V) -> K,
  private val reducer: (V?, V) -> V = { _, new -> new },
  val stateStorage: x_2<K, V
    > = x_2(),
) : Map<K, V> by stateStorage {

    /**
     * Nothing is applied here; changes reach the cache only when the returned batch runs
     * applyUpdates or applyUnwinds.
     */
    fun observe(id: K, update: (V) -> V?, unwind: (V) -> V?): CacheBatch<K, V> {
        val keys = setOf(id)
        return CacheBatch(this, keys, update, unwind)
    }

    /** Same as [observe]: an update applied now and undone (unwind) if the request fails. */
    fun optimisticUpdate(id: K, update: (V) -> V?, unwind: (V) -> V?): CacheBatch<K, V> = observe(id, update, unwind)

    /** The cached entries by key. */
    val byId: Map<K, V> get() = stateStorage

    /**
     * The reducer gets null as the old value when the key is not cached yet.
     */
    fun apply(event: V) {
        val key = keyExtractor(event)
        val old = stateStorage[key]

        val new = reducer(old, event)

        stateStorage[key] = new
    }

    fun applyAll(values: Iterable<V>) {
        for (event in values) {
            val key = keyExtractor(event)

            val old = stateStorage[key]

            val new = reducer(old, event)

            stateStorage[key] = new
        }
    }

    /**
     * Returns null and changes nothing if key is absent; the result is stored under keyExtractor(new),
     * not necessarily under key.
     */
    fun update(key: K, updater: (V) -> V) : V? {
        val old = stateStorage.get(key) ?: return null
        val new = updater(old)
        apply(new)
        return new
    }

}
