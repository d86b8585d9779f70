/*
 * Keeps integer state for a lazy layout position in Compose MutableIntState holders. The
 * constructor seeds both slot values with the start index and the counter with 0. recordIndex
 * later moves the leading index, the nearest-range window and the counter together. Writes go
 * through the snapshot system rather than plain fields.
 */
package layout;

import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotIntStateKt;

public final class IndexedStateHolder {
    public final MutableIntState leadingSlots;
    public final MutableIntState trailingSlots;
    public final MutableIntState counter;
    public boolean pending;
    public Object pendingValue;
    public final LazyLayoutNearestRangeState window;

    public IndexedStateHolder(int i) {
        this.leadingSlots = SnapshotIntStateKt.mutableIntStateOf(i);
        this.trailingSlots = SnapshotIntStateKt.mutableIntStateOf(i);
        this.counter = SnapshotIntStateKt.mutableIntStateOf(0);
        // The window starts at index i, with the fixed arguments 30 and 100 passed to the
        // library's nearest-range state.
        this.window = new LazyLayoutNearestRangeState(i, 30, 100);
    }

    public final void recordIndex(int i, int counterValue) {
        // Negative indices are rejected before any state is written, so a failed call changes
        // nothing; e.g. recordIndex(-1, 5) throws and counter keeps its old value.
        if (!(i >= 0.0f)) {
            throw new IllegalArgumentException(("Index should be non-negative (" + i + ')').toString());
        }
        this.leadingSlots.setIntValue(i);
        this.window.update(i);
        this.counter.setIntValue(counterValue);
    }
}
