/*
 * Describes a carousel with nothing laid out: every count, index, offset and size is zero, it is
 * never reversed, it has no items and it reports vertical orientation.
 */
package app.carousel.layout;

import androidx.compose.ui.unit.IntSize;

import java.util.List;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.collections.EmptyList;

public final class EmptyCarouselState implements CarouselState {
    /**
     * One shared instance built in the static block; the class holds no instance state, so callers
     * can reuse it freely.
     */
    public static final EmptyCarouselState INSTANCE;
    public static final EmptyList EMPTY_ITEMS;
    public static final Orientation DEFAULT_ORIENTATION;

    static {
        EmptyCarouselState c = new EmptyCarouselState();
        INSTANCE = c;
        // The statics are read on each call, so assigning them after INSTANCE is built still gives
        // callers the filled-in values once class initialisation finishes.
        EMPTY_ITEMS = EmptyList.INSTANCE;
        IntSize.Companion helper = IntSize.Companion;
        DEFAULT_ORIENTATION = Orientation.Vertical;
    }

    @Override // app.carousel.layout.CarouselState
    public final int firstVisibleIndex() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final boolean isReversed() {
        return false;
    }

    @Override // app.carousel.layout.CarouselState
    public final List items() {
        // Returns the same shared empty list on each call, so nothing is allocated.
        EmptyList emptyList = EMPTY_ITEMS;
        return emptyList;
    }

    @Override // app.carousel.layout.CarouselState
    public final Orientation orientation() {
        return DEFAULT_ORIENTATION;
    }

    @Override // app.carousel.layout.CarouselState
    public final int visibleCount() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final int itemCount() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final int maxOffset() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final int scrollOffset() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final int viewportSize() {
        return 0;
    }

    @Override // app.carousel.layout.CarouselState
    public final long contentSize() {
        return 0;
    }
}
