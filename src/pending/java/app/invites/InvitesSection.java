/*
 * Replays one of two composable calls with a stored name, friend count, modifier and pair of
 * flags. The constructor used decides the variant: the one that takes friendCount before the
 * modifier gives variant 0 and calls mf.a_2.K, and the one that takes it after gives variant 1 and
 * calls t1.f_2.l. Both variants forward the same values in the same argument order.
 */
package app.invites;

import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvitesSection extends Lambda implements Function2 {
    public final int variant;
    public final String name;
    public final int friendCount;
    public final s5.q_2 modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * This constructor differs from the next one only in parameter order, so swapping the int and
     * the modifier at a call site selects the other variant.
     */
    public InvitesSection(String name, int friendCount, s5.q_2 modifier, int flags,
            int extraFlags) {
        super(2);
        this.variant = 0;
        this.name = name;
        this.friendCount = friendCount;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    public InvitesSection(String name, s5.q_2 modifier, int friendCount, int flags,
            int extraFlags) {
        super(2);
        this.variant = 1;
        this.name = name;
        this.modifier = modifier;
        this.friendCount = friendCount;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    // The variant selects which composable receives the stored arguments.
    public final void Section(h5.Composer composer, int changed) {
        int variant = this.variant;
        int flags = this.flags;
        switch (variant) {
            case 0: {
                String name = this.name;
                int friendCount = this.friendCount;
                s5.q_2 modifier = this.modifier;
                // The stored flags get 1 ORed in through t1.f_2.S2, so stored flags of 4 are
                // passed on as 5, and the changed argument plays no part.
                mf.a_2.K(friendCount, t1.f_2.S2(flags | 1),
                        this.extraFlags, composer, modifier, name);
                return;
            }
            default: {
                String name = this.name;
                s5.q_2 modifier = this.modifier;
                t1.f_2.l(this.friendCount, t1.f_2.S2(flags | 1), this.extraFlags,
                        composer, modifier, name);
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                this.Section((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                this.Section((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
