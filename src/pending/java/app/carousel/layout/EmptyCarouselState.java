package app.carousel.layout;

import app.compat.DurationValue;
import app.compat.ProfileInstallerHelper;

import java.util.List;

import scroll.ScrollAxis;

import util.NoItems;

/**
 * Stateless placeholder for a carousel with nothing in it. Every index, count, offset and size is
 * 0. The item list is the shared empty NoItems, the layout is never reversed, and the orientation
 * is vertical. Use the single INSTANCE.
 */
public final class EmptyCarouselState implements CarouselState {
    public static final EmptyCarouselState INSTANCE;
    public static final NoItems EMPTY_ITEMS;
    public static final ScrollAxis DEFAULT_ORIENTATION;

    static {
        EmptyCarouselState c = new EmptyCarouselState();
        INSTANCE = c;
        EMPTY_ITEMS = NoItems.INSTANCE;
        ProfileInstallerHelper helper = DurationValue.shared;
        DEFAULT_ORIENTATION = ScrollAxis.Vertical;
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
        NoItems emptyList = EMPTY_ITEMS;
        return emptyList;
    }

    @Override // app.carousel.layout.CarouselState
    public final ScrollAxis orientation() {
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
        // This is a long, unlike the int-returning sizes above.
        return 0;
    }
}
