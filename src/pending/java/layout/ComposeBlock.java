/*
 * Recomposition block that captures every argument of ComposeUtils.renderContent and replays that
 * call with the composer it receives. The changed mask it is given is read but not forwarded.
 * Instead, flagsA with its lowest bit set and flagsB go through ComposeUtils.updateChangedFlags,
 * and flagsC is passed unchanged. Several neighbouring parameters share types, such as enabled and
 * visible, so a swapped field would still compile.
 */
package layout;

import app.commenteditor.ComposeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import m4.b1_2;
import p4.t0_2;

public final class ComposeBlock extends Lambda implements Function2 {
    public final s5.q_2 modifier;
    public final ProfileRepository repository;
    public final t0_2 badge;
    public final boolean enabled;
    public final b1_2 orientation;
    public final n4.l_2 animationSpec;
    public final boolean visible;
    public final int count;
    public final float fraction;
    public final FeedDelegate feedDelegate;
    public final g6.a_2 nestedScroll;
    public final Function1 onItem;
    public final s5.b_2 alignment;
    public final s5.c_2 arrangement;
    public final cl.m_2 padding;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    /**
     * The parameters follow renderContent's leading parameters in the same order, with the three
     * flag words last.
     */
    public ComposeBlock(s5.q_2 modifier, ProfileRepository repository, t0_2 badgeBoxScope, boolean enabled, b1_2 orientation, n4.l_2 animationSpec, boolean visible, int i, float f, FeedDelegate feedDelegate, g6.a_2 nestedScrollConnection, Function1 function1, s5.b_2 alignment, s5.c_2 arrangement, cl.m_2 contentPadding, int flagsA, int flagsB, int flagsC) {
        super(2);
        this.modifier = modifier;
        this.repository = repository;
        this.badge = badgeBoxScope;
        this.enabled = enabled;
        this.orientation = orientation;
        this.animationSpec = animationSpec;
        this.visible = visible;
        this.count = i;
        this.fraction = f;
        this.feedDelegate = feedDelegate;
        this.nestedScroll = nestedScrollConnection;
        this.onItem = function1;
        this.alignment = alignment;
        this.arrangement = arrangement;
        this.padding = contentPadding;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        // Both arguments are cast without checks. A composer of another type, or a changed
        // argument that is not a Number, throws before rendering.
        h5.m_2 composer = (h5.m_2) obj;
        ((Number) changed).intValue();
        // OR-ing 1 sets the lowest bit of flagsA before the update; e.g. 6 becomes 7. flagsB is
        // updated without that change, and flagsC is forwarded raw.
        ComposeUtils.renderContent(this.modifier, this.repository, this.badge, this.enabled, this.orientation, this.animationSpec, this.visible, this.count, this.fraction, this.feedDelegate, this.nestedScroll, this.onItem, this.alignment, this.arrangement, this.padding, composer, ComposeUtils.updateChangedFlags(this.flagsA | 1), ComposeUtils.updateChangedFlags(this.flagsB), this.flagsC);
        return Unit.INSTANCE;
    }
}
