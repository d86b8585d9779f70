/*
 * Walks an ArrayMap by position and serves as its own Map.Entry. next returns this same object, so
 * the entry's key and value are those at the current index. canRemove is set by next and cleared
 * by remove, and it gates both removal and every entry accessor. lastIndex is fixed at
 * construction and lowered by each remove, so entries added after the iterator is created are not
 * visited.
 */
package collections

class EntryIterator(private val map: ArrayMap) : MutableIterator<MutableMap.MutableEntry<Any?, Any?>>, MutableMap.MutableEntry<Any?, Any?> {
    private var canRemove = false

    private var lastIndex = map.size - 1

    private var index = -1

    override val key get() = if (canRemove) map.keyAt(index) else throw IllegalStateException(noRetainMapEntries)

    override val value get() = if (canRemove) map.valueAt(index) else throw IllegalStateException(noRetainMapEntries)

    override fun setValue(newValue: Any?) = if (canRemove) map.setValueAt(index, newValue) else throw IllegalStateException(noRetainMapEntries)

    override fun equals(other: Any?): Boolean {
        if (!canRemove) throw IllegalStateException(noRetainMapEntries)
        val entry = other as? Map.Entry<*, *> ?: return false
        return entry.key == map.keyAt(index) && entry.value == map.valueAt(index)
    }

    override fun hashCode(): Int {
        if (!canRemove) throw IllegalStateException(noRetainMapEntries)
        val key = map.keyAt(index)
        val value = map.valueAt(index)
        // Follows the Map.Entry hash rule, counting null as 0: key 5 with a null value hashes to 5
        // xor 0 = 5.
        return (key?.hashCode() ?: 0) xor (value?.hashCode() ?: 0)
    }

    override fun toString() = "$key=$value"

    override fun hasNext() = index < lastIndex

    override fun next() = if (hasNext()) {
        index++
        canRemove = true
        this
    } else throw NoSuchElementException()

    override fun remove() {
        if (!canRemove) throw IllegalStateException()
        map.removeAt(index)
        // Both index and lastIndex drop by one, so the remaining count still matches the map's
        // smaller size.
        index--
        lastIndex--
        canRemove = false
    }

    companion object {
        const val noRetainMapEntries = "This container does not support retaining Map.Entry objects"
    }
}
