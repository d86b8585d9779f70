/*
 * Keeps a carousel's scroll position as two observable ints, current and target, next to a
 * LazyLayoutNearestRangeState seeded with the starting current value. The constructor picks the
 * tracker's two extra numbers by kind: 90 and 200 for kind 1, and 30 and 100 for any other kind.
 * Reads go straight to the snapshot holders. scrollTo is the one path that moves all three
 * together: it checks the index, writes current, updates the tracker with the same index, then
 * writes target.
 */
package app.carousel.layout;

import androidx.compose.runtime.SnapshotIntStateKt;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState;

public final class CarouselScrollState {
    public boolean animating;
    /**
     * Cleared to null by CarouselResetAction right after its scrollTo call.
     */
    public Object job;
    public final int kind;
    public final MutableIntState current;
    public final MutableIntState target;
    public final LazyLayoutNearestRangeState scrollSpec;

    public CarouselScrollState(int i, int i2, int i3) {
        this.kind = i3;
        // Both branches create the holders from the same arguments; only the tracker's two numbers
        // differ.
        if (i3 != 1) {
            this.current = SnapshotIntStateKt.mutableIntStateOf(i);
            this.target = SnapshotIntStateKt.mutableIntStateOf(i2);
            this.scrollSpec = new LazyLayoutNearestRangeState(i, 30, 100);
            return;
        }
        this.current = SnapshotIntStateKt.mutableIntStateOf(i);
        this.target = SnapshotIntStateKt.mutableIntStateOf(i2);
        this.scrollSpec = new LazyLayoutNearestRangeState(i, 90, 200);
    }

    public final int getCurrentIndex() {
        int i = this.kind;
        IntState currentHolder = this.current;
        // Every case returns the same holder's value, so kind does not change the result.
        switch (i) {
            case 0:
                return currentHolder.getIntValue();
            default:
                return currentHolder.getIntValue();
        }
    }

    public final int getTargetIndex() {
        int i = this.kind;
        IntState targetHolder = this.target;
        switch (i) {
            case 0:
                return targetHolder.getIntValue();
            default:
                return targetHolder.getIntValue();
        }
    }

    public final void setCurrentIndex(int i) {
        int i2 = this.kind;
        MutableIntState currentHolder = this.current;
        switch (i2) {
            case 0:
                currentHolder.setIntValue(i);
                return;
            default:
                currentHolder.setIntValue(i);
                return;
        }
    }

    public final void scrollTo(int i, int i2) {
        MutableIntState targetHolder = this.target;
        int i4 = this.kind;
        LazyLayoutNearestRangeState rangeTracker = this.scrollSpec;
        switch (i4) {
            case 0:
                // The int is widened to float for the check, which gives the same answer as
                // comparing with zero: 0 passes, while -1 throws with the message Index should be
                // non-negative (-1).
                if (i >= 0.0f) {
                    // Current is written and the tracker updated before target. Because the check
                    // comes first, a failed check leaves all three untouched.
                    setCurrentIndex(i);
                    rangeTracker.update(i);
                    switch (i4) {
                        case 0:
                            targetHolder.setIntValue(i2);
                            return;
                        default:
                            targetHolder.setIntValue(i2);
                            return;
                    }
                } else {
                    StringBuilder sb = new StringBuilder("Index should be non-negative (");
                    sb.append(i);
                    sb.append(')');
                    throw new IllegalArgumentException(sb.toString().toString());
                }
            default:
                if (i >= 0.0f) {
                    setCurrentIndex(i);
                    rangeTracker.update(i);
                    switch (i4) {
                        case 0:
                            targetHolder.setIntValue(i2);
                            return;
                        default:
                            targetHolder.setIntValue(i2);
                            return;
                    }
                } else {
                    StringBuilder sb2 = new StringBuilder("Index should be non-negative (");
                    sb2.append(i);
                    sb2.append(')');
                    throw new IllegalArgumentException(sb2.toString().toString());
                }
        }
    }
}
