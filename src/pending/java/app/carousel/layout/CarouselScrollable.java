/*
 * Exposes either a ListScrollState (kind 0) or a ProfileRepository (any other kind) through the
 * SemanticScroller calls. Each method switches on kind and casts target to the matching type, so a
 * target of the other type throws ClassCastException on first use. The two scroll calls pass the
 * suspension marker through; any other result is replaced by Unit, dropping whatever the delegate
 * produced.
 */
package app.carousel.layout;

import kotlin.Unit;

import app.executor.ApiClient;

import layout.ProfileRepository;

import scroll.ScrollTarget;

import scrolling.SemanticScroller;

import semantics.TableInfo;

import coroutine.Resumable;

import coroutine.state.SuspendMarker;

public final class CarouselScrollable implements SemanticScroller {
    public final int kind;
    public final ScrollTarget target;
    public final boolean reverse;

    public CarouselScrollable(ScrollTarget scrollTarget, boolean z, int i) {
        this.kind = i;
        this.target = scrollTarget;
        this.reverse = z;
    }

    @Override // scrolling.SemanticScroller
    public final boolean canScrollForward() {
        int i = this.kind;
        ScrollTarget scrollTarget = this.target;
        switch (i) {
            case 0:
                return ((ListScrollState) scrollTarget).canScrollForward();
            default:
                return ((ProfileRepository) scrollTarget).canScrollForward();
        }
    }

    @Override // scrolling.SemanticScroller
    public final Object scrollToItem(int i, Resumable continuation) {
        int i2 = this.kind;
        ScrollTarget scrollTarget = this.target;
        switch (i2) {
            case 0:
                Object h = ListScrollState.scrollToIndex((ListScrollState) scrollTarget, i, continuation);
                return h == SuspendMarker.COROUTINE_SUSPENDED ? h : Unit.INSTANCE;
            default:
                Object h2 = ProfileRepository.scrollToPage((ProfileRepository) scrollTarget, i, continuation);
                return h2 == SuspendMarker.COROUTINE_SUSPENDED ? h2 : Unit.INSTANCE;
        }
    }

    @Override // scrolling.SemanticScroller
    public final TableInfo collectionInfo() {
        int i = this.kind;
        boolean z = this.reverse;
        switch (i) {
            case 0:
                // Direction alone picks the pair, whatever the kind: reversed gives (-1, 1) and
                // forward gives (1, -1).
                return z ? new TableInfo(-1, 1) : new TableInfo(1, -1);
            default:
                return z ? new TableInfo(-1, 1) : new TableInfo(1, -1);
        }
    }

    @Override // scrolling.SemanticScroller
    public final Object animateScrollBy(float f, Resumable continuation) {
        int i = this.kind;
        ScrollTarget scrollTarget = this.target;
        switch (i) {
            case 0:
                Object i0 = ApiClient.animateScrollBy((ListScrollState) scrollTarget, f, continuation);
                return i0 == SuspendMarker.COROUTINE_SUSPENDED ? i0 : Unit.INSTANCE;
            default:
                Object i02 = ApiClient.animateScrollBy((ProfileRepository) scrollTarget, f, continuation);
                return i02 == SuspendMarker.COROUTINE_SUSPENDED ? i02 : Unit.INSTANCE;
        }
    }

    // Index plus the offset scaled down into the fractional part
    @Override // scrolling.SemanticScroller
    public final float currentPosition() {
        int i = this.kind;
        ScrollTarget scrollTarget = this.target;
        switch (i) {
            case 0:
                ListScrollState listScrollState = (ListScrollState) scrollTarget;
                // Kind 0 puts current in the whole part and target in the fraction: current 3 and
                // target 250 give 3 + 0.0025 = 3.0025. A target of 100000 or more reaches into the
                // whole part, so the two parts stay apart only below that value.
                return ((float) listScrollState.scrollState.getTargetIndex()) / 100000.0f + ((float) listScrollState.scrollState.getCurrentIndex());
            default:
                ProfileRepository carouselState = (ProfileRepository) scrollTarget;
                // The other kind does the same with page and offset: page 2 and offset 5000 give
                // 2.05.
                return ((float) carouselState.position.pageState.getInt()) + (((float) carouselState.position.offsetState.getInt()) / 100000.0f);
        }
    }
}
