/*
 * Orders MeasuredItems by the index a KeyIndexLookup gives for their keys; objects of any other
 * type throw ClassCastException when compared.
 */
package app.carousel.layout;

import java.util.Comparator;

import scrolling.KeyIndexLookup;

import ordering.ValueComparisons;

public final class ItemOrderComparator implements Comparator {
    public final int order;
    public final KeyIndexLookup selector;

    public ItemOrderComparator(KeyIndexLookup keyIndexLookup, int i) {
        this.order = i;
        this.selector = keyIndexLookup;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.order;
        KeyIndexLookup lookup = this.selector;
        // Order 0 sorts ascending, any other order descending
        switch (i) {
            case 0:
                return ValueComparisons.compareValues(lookup.indexOf(((MeasuredItem) obj).key), lookup.indexOf(((MeasuredItem) obj2).key));
            default:
                // The reverse case swaps which item is looked up first, so positions 2 and 5
                // compare positive instead of negative.
                return ValueComparisons.compareValues(lookup.indexOf(((MeasuredItem) obj2).key), lookup.indexOf(((MeasuredItem) obj).key));
        }
    }
}
