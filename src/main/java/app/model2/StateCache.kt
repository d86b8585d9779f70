package app.model2

import q5.x_2
import qk.z_2
import reducers.DefaultReducer

class StateCache<K, V>(
  private val keyFor: (V) -> K,
  private val reducer: BinaryOperation<V
  > = DefaultReducer(0),
  val stateStorage: x_2<K, V
    > = x_2(),
) : Map<K, V> by stateStorage {

    /**
     * Nothing is applied here; changes reach the cache only when the returned batch runs
     * applyUpdates or applyUnwinds.
     */
    fun observe(id: K, update: (V) -> V?, unwind: (V) -> V?): CacheBatch<K, V> {
        val keys = z_2.b(id)
        return CacheBatch(this, keys, update, unwind)
    }

    /**
     * The reducer gets null as the old value when the key is not cached yet.
     */
    fun apply(event: V) {
        val key = keyFor(event)
        val old = stateStorage[key]

        val new = reducer.apply(old, event)

        stateStorage[key] = new
    }

    fun applyAll(values: Iterable<V>) {
        for (event in values) {
            val key = keyFor(event)

            val old = stateStorage[key]

            val new = reducer.apply(old, event)

            stateStorage[key] = new
        }
    }

    /**
     * Returns null and changes nothing if key is absent; the result is stored under keyFor(new),
     * not necessarily under key.
     */
    fun update(key: K, updater: (V) -> V) : V? {
        val old = stateStorage.get(key) ?: return null
        val new = updater(old)
        apply(new)
        return new
    }

}
