/*
 * Recomposition block that captures the arguments of ContentLayout.layout and replays that call
 * with the composer it is invoked with. The incoming changed mask is unboxed but not forwarded.
 * flagsA with its lowest bit set and flagsB pass through ComposeUtils.updateChangedFlags, and
 * flagsC goes through as is. It carries the same kind of state as ComposeBlock but without
 * orientation and alignment, and with the repository first.
 */
package layout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.commenteditor.ComposeUtils;
import p4.t0_2;

public final class LayoutContentFunction extends Lambda implements Function2 {
    public final ProfileRepository repository;
    public final s5.q_2 modifier;
    public final t0_2 badge;
    public final FeedDelegate feedDelegate;
    public final int count;
    public final float fraction;
    public final s5.c_2 arrangement;
    public final n4.l_2 animationSpec;
    public final boolean enabled;
    public final boolean visible;
    public final Function1 onItem;
    public final g6.a_2 nestedScroll;
    public final cl.m_2 padding;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public LayoutContentFunction(ProfileRepository myNumberPagerLayout, s5.q_2 modifier, t0_2 badgeBoxScope, FeedDelegate feedDelegate, int i, float f, s5.c_2 arrangement, n4.l_2 animationSpec, boolean enabled, boolean visible, Function1 function1, g6.a_2 nestedScrollConnection, cl.m_2 contentPadding, int flagsA, int flagsB, int flagsC) {
        super(2);
        this.repository = myNumberPagerLayout;
        this.modifier = modifier;
        this.badge = badgeBoxScope;
        this.feedDelegate = feedDelegate;
        this.count = i;
        this.fraction = f;
        this.arrangement = arrangement;
        this.animationSpec = animationSpec;
        this.enabled = enabled;
        this.visible = visible;
        this.onItem = function1;
        this.nestedScroll = nestedScrollConnection;
        this.padding = contentPadding;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // An unchecked cast: a composer of another type, or a non-Number changed argument, throws
        // before layout runs.
        h5.m_2 composer = (h5.m_2) obj;
        ((Number) changed).intValue();
        // Arguments follow the constructor order, then the composer and the three flag words; e.g.
        // a flagsA of 4 reaches updateChangedFlags as 5.
        ContentLayout.layout(this.repository, this.modifier, this.badge, this.feedDelegate, this.count, this.fraction, this.arrangement, this.animationSpec, this.enabled, this.visible, this.onItem, this.nestedScroll, this.padding, composer, ComposeUtils.updateChangedFlags(this.flagsA | 1), ComposeUtils.updateChangedFlags(this.flagsB), this.flagsC);
        return Unit.INSTANCE;
    }
}
