/*
 * Wraps one of four composable calls as a two-argument lambda, and the constructor used fixes
 * which one. Arguments sit in generic slots and render casts them back, so each slot's type
 * depends on the variant. Variant 0 calls CommentComposables.CommentActionsMenu and variant 1
 * calls d2.k0_2.a. The rest call a on the rd object held in secondArg.
 */
package app.comments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CommentComposableLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final boolean enabled;
    public final pk.b_2 fourthArg;
    public final int changedFlags;

    /**
     * Sets variant 1. value goes to firstArg, onValueChange to secondArg, extra to thirdArg and
     * content to fourthArg.
     */
    public CommentComposableLambda(a7.f0_2 value, Function1 onValueChange, u6.c0_2 extra, boolean enabled, Function2 content, int changedFlags) {
        super(2);
        this.variant = 1;
        this.firstArg = value;
        this.secondArg = onValueChange;
        this.thirdArg = extra;
        this.enabled = enabled;
        this.fourthArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * The changed argument is not forwarded. Every branch instead passes changedFlags with its
     * lowest bit set through t1.f_2.S2, so 4 becomes 5.
     */
    public final void render(h5.m_2 composer, int changed) {
        int variant = this.variant;
        int changedFlags = this.changedFlags;
        pk.b_2 fourthArg = this.fourthArg;
        Object firstArg = this.firstArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        switch (variant) {
            case 0:
                CommentComposables.CommentActionsMenu(this.enabled, (Function0) firstArg, (Function0) secondArg, (Function0) thirdArg, (Function0) fourthArg, composer, t1.f_2.S2(changedFlags | 1));
                return;
            case 1:
                d2.k0_2.a((a7.f0_2) firstArg, (Function1) secondArg, (u6.c0_2) thirdArg, this.enabled, (Function2) fourthArg, composer, t1.f_2.S2(changedFlags | 1));
                return;
            // Variant 2 needs secondArg to be an rd.e_2 and the default branch needs an rd.i_2,
            // and any other object makes the cast throw.
            case 2:
                ((rd.e_2) secondArg).a((rd.f_2) thirdArg, this.enabled, (Function0) firstArg, (cl.l_2) fourthArg, composer, t1.f_2.S2(changedFlags | 1));
                return;
            default:
                ((rd.i_2) secondArg).a((rd.f_2) thirdArg, this.enabled, (Function0) firstArg, (cl.l_2) fourthArg, composer, t1.f_2.S2(changedFlags | 1));
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object j(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            case 1:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            case 2:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes its variant from the caller, which then decides between the rd.e_2 and rd.i_2 calls.
     * onClick goes to firstArg and item to secondArg.
     */
    public CommentComposableLambda(rd.m_2 item, rd.f_2 entry, boolean enabled, Function0 onClick, cl.l_2 content, int changedFlags, int variant) {
        super(2);
        this.variant = variant;
        this.secondArg = item;
        this.thirdArg = entry;
        this.enabled = enabled;
        this.firstArg = onClick;
        this.fourthArg = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets variant 0, and the four actions fill firstArg to fourthArg in order.
     */
    public CommentComposableLambda(boolean enabled, Function0 first, Function0 second, Function0 third, Function0 fourth, int changedFlags) {
        super(2);
        this.variant = 0;
        this.enabled = enabled;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.changedFlags = changedFlags;
    }
}
