/*
 * Captures every argument of a composable call and replays it when invoked as a two-argument
 * function, passing the composer and flag words on to pd.c_2.o. invoke casts its first argument to
 * m_2, unboxes but ignores the second, and then returns Unit.
 */
package app.grid;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import m4.s0_2;

import p4.t0_2;
import p4.h_2;
import p4.f_2;

import h5.m_2;

import s5.q_2;

public final class ContentCoroutine extends Lambda implements Function2 {
    public final q_2 modifier;
    public final t0_2 paddingValues;
    public final LazyGridState gridState;
    public final boolean contentPadding;
    public final f_2 scope;
    public final Function2 alignment;
    public final h_2 crossAxisAlignment;
    public final s0_2 flingBehavior;
    public final boolean horizontalArrangement;
    public final Function1 clip;
    public final boolean state;
    public final int changedFlags;
    public final int changedFlags1;
    public final int defaultFlags;

    /**
     * Constructor parameter order differs from field declaration order; invoke forwards the fields
     * in constructor order, so reordering either list must keep the two in step.
     */
    public ContentCoroutine(q_2 modifier, LazyGridState gridState, Function2 alignment, t0_2 paddingValues, boolean contentPadding, boolean state, s0_2 flingBehavior, boolean horizontalArrangement, h_2 crossAxisAlignment, f_2 scope, Function1 clip, int changedFlags, int changedFlags1, int defaultFlags) {
        // Arity 2 matches the composer and changed-flag arguments that invoke expects.
        super(2);
        this.modifier = modifier;
        this.gridState = gridState;
        this.alignment = alignment;
        this.paddingValues = paddingValues;
        this.contentPadding = contentPadding;
        this.state = state;
        this.flingBehavior = flingBehavior;
        this.horizontalArrangement = horizontalArrangement;
        this.crossAxisAlignment = crossAxisAlignment;
        this.scope = scope;
        this.clip = clip;
        this.changedFlags = changedFlags;
        this.changedFlags1 = changedFlags1;
        this.defaultFlags = defaultFlags;
    }

    @Override 
    public final Object invoke(Object composer, Object changed) {
        m_2 composer2 = (m_2) composer;
        ((Number) changed).intValue();
        // changedFlags gets bit 0 set before it passes through t1.f_2.S2, while changedFlags1
        // passes through S2 unchanged and defaultFlags is passed directly.
        pd.c_2.o(this.modifier, this.gridState, this.alignment, this.paddingValues, this.contentPadding, this.state, this.flingBehavior, this.horizontalArrangement, this.crossAxisAlignment, this.scope, this.clip, composer2, t1.f_2.S2(this.changedFlags | 1), t1.f_2.S2(this.changedFlags1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
