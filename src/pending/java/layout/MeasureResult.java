/*
 * Read-only view of a measured layout: direction, size, width and height, the four edges,
 * alignment lines and placed items.
 */
package layout;

import java.util.List;

import m4.b1_2;

public interface MeasureResult {
    b1_2 getDirection();

    long getSize();

    int getWidth();

    ItemLayout getAlignmentLines();

    int getHeight();

    int getLeft();

    List getPlacements();

    int getTop();

    int getRight();
}
