/*
 * Read-only view of a carousel layout: its items and count, first visible index and visible count,
 * scroll offsets, viewport and content sizes, orientation and direction.
 */
package app.carousel.layout;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

public interface CarouselState {
    long contentSize();

    int firstVisibleIndex();

    boolean isReversed();

    List items();

    int itemCount();

    int maxOffset();

    Orientation orientation();

    int scrollOffset();

    int viewportSize();

    int visibleCount();
}
