/*
 * Uses the same scheme as ItemIndexComparator but looks values up through keySelector.c on each
 * item's index; order 0 sorts ascending and any other value sorts descending.
 */
package app.grid;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

import s4.c0_2;

public final class ItemKeyComparator implements Comparator {
    public final int order;
    public final c0_2 keySelector;

    public ItemKeyComparator(c0_2 keySelector, int order) {
        this.order = order;
        this.keySelector = keySelector;
    }

    @Override 
    public final int compare(Object a, Object b) {
        if (this.order == 0) {
            return ComparisonsKt.compareValues(this.keySelector.c(((GridItemInfo) a).index), this.keySelector.c(((GridItemInfo) b).index));
        }
        // The arguments are swapped to sort descending; if c yields equal values for both items,
        // the result is 0 either way.
        return ComparisonsKt.compareValues(this.keySelector.c(((GridItemInfo) b).index), this.keySelector.c(((GridItemInfo) a).index));
    }
}
