/*
 * Presents ArrayMapBase as a MutableMap. Lookups and single-key removal go to the base class. Bulk
 * operations are built from calls on one key or one index. The keys, values and entries views are
 * each created on first access and then reused, and each is bound to this map. The copy
 * constructor copies storage directly from the source map when this map is empty, and otherwise
 * does one put per source entry.
 */
package collections

/** A MutableMap backed by ArrayMapBase. */
class ArrayMap : ArrayMapBase, MutableMap<Any?, Any?> {
    constructor() : super()

    constructor(capacity: Int) : super(capacity)

    constructor(map: ArrayMap?) : super(0) {
        map?.also {
            val x = it.size
            ensureCapacity(size + x)
            when {
                size == 0 -> if (x > 0) {
                    qk.u_2.d(0, 0, x, it.hashes, hashes)
                    // The array span is x shl 1, so there are two slots per entry: a source with 3
                    // entries copies 6 slots.
                    qk.u_2.e(0, 0, x shl 1, it.array, array)
                    size = x
                }
                else -> for (i in 0 until x) put(it.keyAt(i), it.valueAt(i))
            }
        }
    }

    override val entries by lazy { EntrySet(this, 0) }

    override val keys by lazy { KeySet(this) }

    override val values by lazy { ValuesCollection(this) }

    fun containsAll(collection: Collection<Any?>) = collection.all { containsKey(it) }

    override fun containsValue(value: Any?) = super.containsValue(value)

    override fun containsKey(key: Any?) = super.containsKey(key)

    override fun get(key: Any?) = super.get(key)

    fun removeAll(collection: Collection<Any?>): Boolean {
        val x = size
        collection.forEach { remove(it) }
        // Returns true only when at least one key was actually present and removed.
        return x != size
    }

    fun retainAll(collection: Collection<Any?>): Boolean {
        val x = size
        // Walking downward means each removeAt touches only positions that have already been
        // checked.
        for (i in x - 1 downTo 0) if (!collection.contains(keyAt(i))) removeAt(i)
        return x != size
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        val x = size
        ensureCapacity(from.size + x)
        from.forEach { put(it.key, it.value) }
    }

    override fun remove(key: Any?) = super.remove(key)
}
