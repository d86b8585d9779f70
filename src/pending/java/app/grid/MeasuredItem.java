/*
 * A measured grid item: itemLayout, placeable and index go to BaseMeasuredItem, while this class
 * keeps its own placeable reference plus the reverse and vertical flags, the lane, the span and a
 * long offset.
 */
package app.grid;

import s4.d0_2;

public final class MeasuredItem extends BaseMeasuredItem {
    public final d0_2 placeable;
    public final boolean reverseLayout;
    public final boolean vertical;
    public final int lane;
    public final int span;
    public final long offset;

    public MeasuredItem(ItemLayout itemLayout, d0_2 placeable, int index, boolean reverseLayout, boolean vertical, int lane, int span, long offset) {
        super(itemLayout, placeable, index);
        this.placeable = placeable;
        this.reverseLayout = reverseLayout;
        this.vertical = vertical;
        this.lane = lane;
        this.span = span;
        this.offset = offset;
    }
}
