/*
 * Builds a lookup from key to ResponseDelivery entry over all of ResponseDelivery.entries, once,
 * when the class loads.
 */
package index;

import java.util.LinkedHashMap;

import collections.CapacityCalculator;
import collections.CollectionUtils;
import collections.EntryCollection;

public abstract class IndexByKey {
    public static final LinkedHashMap byKey;

    // Maps each entry's key to the entry, keeping declaration order.
    static {
        EntryCollection entries = ResponseDelivery.entries;
        int capacity = CapacityCalculator.mapCapacity(CollectionUtils.sizeOf(entries));
        // The capacity never drops below 16, even for a handful of entries.
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object next : entries) {
            // A duplicate key keeps its first position in the map but maps to the later entry.
            linkedHashMap.put(((ResponseDelivery) next).key, next);
        }
        byKey = linkedHashMap;
    }
}
