/*
 * Orders MeasuredItems by the position their key has in an ItemKeyMap's keyIndex lookup.
 */
package app.carousel.layout;

import java.util.Comparator;

import app.grid.ItemKeyMap;

import ordering.ValueComparisons;

public final class ItemIndexComparator implements Comparator {
    public final int order;
    public final ItemKeyMap indexer;

    public ItemIndexComparator(ItemKeyMap keyMap, int i) {
        this.order = i;
        this.indexer = keyMap;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.order;
        ItemKeyMap keyMap = this.indexer;
        // Order 0 sorts ascending, any other order descending
        switch (i) {
            case 0:
                MeasuredItem first = (MeasuredItem) obj;
                Integer firstIndex = keyMap.keyIndex.indexOf(first.key);
                MeasuredItem second = (MeasuredItem) obj2;
                // Keys at positions 2 and 5 compare negative, which puts the first item earlier.
                return ValueComparisons.compareValues(firstIndex, keyMap.keyIndex.indexOf(second.key));
            default:
                // Descending order comes from swapping the two arguments rather than negating the
                // ascending result, so each item is still looked up once per comparison. Keys at
                // positions 2 and 5 now compare positive.
                MeasuredItem first2 = (MeasuredItem) obj2;
                Integer firstIndex2 = keyMap.keyIndex.indexOf(first2.key);
                MeasuredItem second2 = (MeasuredItem) obj;
                return ValueComparisons.compareValues(firstIndex2, keyMap.keyIndex.indexOf(second2.key));
        }
    }
}
