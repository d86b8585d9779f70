package app.carousel.layout;

import app.commenteditor.ComposeUtils;

import runtime.IntHolder;
import runtime.MutableIntHolder;

import scrolling.NearestRangeTracker;

/**
 * Holds the current index and the second stored value as observable ints. kind picks the range
 * tracker settings. Both getters and setters act the same for every kind.
 */
public final class CarouselScrollState {
    public boolean animating;
    public Object job;
    public final int kind;
    public final MutableIntHolder current;
    public final MutableIntHolder target;
    public final NearestRangeTracker scrollSpec;

    public CarouselScrollState(int i, int i2, int i3) {
        this.kind = i3;
        // Any kind other than 1 uses a tracker built with (30, 100), and kind 1 uses (90, 200).
        // Both start from the initial index i.
        if (i3 != 1) {
            this.current = ComposeUtils.mutableIntOf(i);
            this.target = ComposeUtils.mutableIntOf(i2);
            this.scrollSpec = new NearestRangeTracker(i, 30, 100);
            return;
        }
        this.current = ComposeUtils.mutableIntOf(i);
        this.target = ComposeUtils.mutableIntOf(i2);
        this.scrollSpec = new NearestRangeTracker(i, 90, 200);
    }

    public final int getCurrentIndex() {
        int i = this.kind;
        IntHolder currentHolder = this.current;
        switch (i) {
            case 0:
                return currentHolder.getInt();
            default:
                return currentHolder.getInt();
        }
    }

    public final int getTargetIndex() {
        int i = this.kind;
        IntHolder targetHolder = this.target;
        switch (i) {
            case 0:
                return targetHolder.getInt();
            default:
                return targetHolder.getInt();
        }
    }

    public final void setCurrentIndex(int i) {
        int i2 = this.kind;
        IntHolder currentHolder = this.current;
        switch (i2) {
            case 0:
                currentHolder.setInt(i);
                return;
            default:
                currentHolder.setInt(i);
                return;
        }
    }

    public final void scrollTo(int i, int i2) {
        IntHolder targetHolder = this.target;
        int i4 = this.kind;
        NearestRangeTracker rangeTracker = this.scrollSpec;
        switch (i4) {
            case 0:
                // The check runs before any write, so a rejected index leaves the current index,
                // the tracker and the stored second value unchanged. For example, -1 throws "Index
                // should be non-negative (-1)". The second value is stored without any check.
                if (i >= 0.0f) {
                    // Order: the current index first, then the tracker, then the second value.
                    setCurrentIndex(i);
                    rangeTracker.update(i);
                    switch (i4) {
                        case 0:
                            targetHolder.setInt(i2);
                            return;
                        default:
                            targetHolder.setInt(i2);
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
                            targetHolder.setInt(i2);
                            return;
                        default:
                            targetHolder.setInt(i2);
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
