/*
 * Captures every argument of a ComposeUtils.lazyList call so the call can be replayed later with a
 * new composer. Invoking it with a composer and an int reruns lazyList with the stored values and
 * returns Unit.
 */
package app.carousel.layout;

import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import runtime.ComposeScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import scroll.FlingSpec;

import spacing.HorizontalSpacing;
import spacing.PaddingSpec;
import spacing.VerticalSpacing;

import modifier.HorizontalAlign;
import modifier.Modifier2;
import modifier.VerticalAlign;

public final class CarouselMeasureAction extends LambdaBase implements Function2 {
    public final Modifier2 state;
    public final ListScrollState carousel;
    public final PaddingSpec params;
    public final boolean reverse;
    public final boolean enabled;
    public final FlingSpec measureResult;
    public final boolean clip;
    public final int count;
    public final HorizontalAlign alignment;
    public final VerticalSpacing padding;
    public final VerticalAlign spacing;
    public final HorizontalSpacing snapping;
    public final Function1 onMeasured;
    public final int changed;
    public final int changed2;
    public final int defaultFlags;

    /**
     * Arguments are stored one to one and replayed in this same order, so a new parameter must be
     * added both here and at the matching spot in the lazyList call. Some field names do not match
     * their types; for example, measureResult holds the FlingSpec.
     */
    public CarouselMeasureAction(Modifier2 modifier, ListScrollState listScrollState, PaddingSpec paddingSpec, boolean z, boolean z2, FlingSpec flingSpec, boolean z3, int i, HorizontalAlign horizontalAlign, VerticalSpacing verticalSpacing, VerticalAlign verticalAlign, HorizontalSpacing horizontalSpacing, Function1 function1, int i2, int i3, int i4) {
        super(2);
        this.state = modifier;
        this.carousel = listScrollState;
        this.params = paddingSpec;
        this.reverse = z;
        this.enabled = z2;
        this.measureResult = flingSpec;
        this.clip = z3;
        this.count = i;
        this.alignment = horizontalAlign;
        this.padding = verticalSpacing;
        this.spacing = verticalAlign;
        this.snapping = horizontalSpacing;
        this.onMeasured = function1;
        this.changed = i2;
        this.changed2 = i3;
        this.defaultFlags = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ComposeScope composer = (ComposeScope) obj;
        ((Number) obj2).intValue();
        // The incoming int is read but discarded. The stored first changed word is passed with bit
        // 0 set and the second word unchanged, both through updateChangedFlags, and defaultFlags
        // is passed as is.
        ComposeUtils.lazyList(this.state, this.carousel, this.params, this.reverse, this.enabled, this.measureResult, this.clip, this.count, this.alignment, this.padding, this.spacing, this.snapping, this.onMeasured, composer, ComposeUtils.updateChangedFlags(this.changed | 1), ComposeUtils.updateChangedFlags(this.changed2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
