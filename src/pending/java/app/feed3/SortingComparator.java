/*
 * A Comparator whose behavior depends on a selector. Selector 0 orders Reactions with the wrapped
 * comparator and breaks ties on createdAt. Selectors 1 and 2 compare Publishers by name with it.
 * Any other value orders RankedItems with it and breaks ties by position in ascending order.
 */
package app.feed3;

import ai.zalvilix.wire.models.Publisher;
import ai.zalvilix.wire.models.Reaction;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import ranking.RankedItem;

public final class SortingComparator implements Comparator {
    public final int $r8$classId;
    public final Comparator $comparator;

    public SortingComparator(Comparator comparator, int i) {
        this.$r8$classId = i;
        this.$comparator = comparator;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Comparator comparator = this.$comparator;
        switch (i) {
            case 0: {
                int compare = comparator.compare(obj, obj2);
                // Ties are ordered by the reactions' value, largest first
                return compare == 0
                        ? ComparisonsKt.compareValues(Long.valueOf(((Reaction) obj2).createdAt), Long.valueOf(((Reaction) obj).createdAt))
                        : compare;
            }
            case 1:
                // Only the names reach the wrapped comparator, so it must accept the name type
                // rather than Publisher.
                return comparator.compare(((Publisher) obj).name, ((Publisher) obj2).name);
            case 2:
                return comparator.compare(((Publisher) obj).name, ((Publisher) obj2).name);
            default: {
                int compare = comparator.compare(obj, obj2);
                return compare == 0
                        ? ComparisonsKt.compareValues(Integer.valueOf(((RankedItem) obj).position), Integer.valueOf(((RankedItem) obj2).position))
                        : compare;
            }
        }
    }
}
