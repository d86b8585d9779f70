/*
 * Orders GridItemInfo entries by the value owner.keyIndexMap.c yields for each item's index; order
 * 0 sorts ascending and any other value sorts descending.
 */
package app.grid;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ItemIndexComparator implements Comparator {
    public final int order;
    public final ItemKeyMap owner;

    public ItemIndexComparator(ItemKeyMap itemKeyMap, int order) {
        this.order = order;
        this.owner = itemKeyMap;
    }

    @Override 
    public final int compare(Object a, Object b) {
        switch (this.order) {
            case 0:
                return ComparisonsKt.compareValues(this.owner.keyIndexMap.c(((GridItemInfo) a).index), this.owner.keyIndexMap.c(((GridItemInfo) b).index));
            default:
                // Swapping a and b reverses the order; compareValues puts null before any non-null
                // value, so null values come last here.
                return ComparisonsKt.compareValues(this.owner.keyIndexMap.c(((GridItemInfo) b).index), this.owner.keyIndexMap.c(((GridItemInfo) a).index));
        }
    }
}
