/*
 * MeasureResult describing an empty layout. Every size, dimension and edge reports 0, placements
 * are an empty list, alignment lines are null, and the direction is fixed at b1_2.Horizontal. All
 * values are set in the constructor and never change, so one instance can be shared.
 */
package layout;

import java.util.List;

import kotlin.collections.EmptyList;
import m4.b1_2;

public final class EmptyMeasureResult implements MeasureResult {
    public final List emptyList;
    public final b1_2 direction;

    public EmptyMeasureResult() {
        // EmptyList.INSTANCE is Kotlin's shared read-only empty list, so getPlacements allocates
        // nothing.
        this.emptyList = EmptyList.INSTANCE;
        g7.i_2 myNumberPager = g7.j_2.b;
        this.direction = b1_2.Horizontal;
    }

    @Override // layout.MeasureResult
    public final b1_2 getDirection() {
        return this.direction;
    }

    @Override // layout.MeasureResult
    public final long getSize() {
        return 0L;
    }

    @Override // layout.MeasureResult
    public final int getWidth() {
        return 0;
    }

    @Override // layout.MeasureResult
    public final ItemLayout getAlignmentLines() {
        // Returns null rather than an empty ItemLayout, so callers must check for null before
        // reading alignment lines.
        return null;
    }

    @Override // layout.MeasureResult
    public final int getHeight() {
        return 0;
    }

    @Override // layout.MeasureResult
    public final int getLeft() {
        return 0;
    }

    @Override // layout.MeasureResult
    public final List getPlacements() {
        return this.emptyList;
    }

    @Override // layout.MeasureResult
    public final int getTop() {
        return 0;
    }

    @Override // layout.MeasureResult
    public final int getRight() {
        return 0;
    }
}
