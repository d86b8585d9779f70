/*
 * Stores the arguments for one of three composables in shared untyped slots and replays them when
 * invoked with a composer. Each constructor fixes the variant and puts its arguments into
 * firstArg, secondArg and thirdArg in its own order, and Body casts them back by the same layout.
 * Variant 0 calls the fragment's OptionRow, 1 calls io.ktor.utils.io.o_2.e, and any other value
 * calls t1.f_2.q.
 */
package app.invites;

import ai.zalvilix.wire.invites.InvitesFragment;

import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import u6.f0_2;

public final class InvitesPane extends Lambda implements Function2 {
    public final int variant;
    /**
     * The three Object slots hold different types in each variant, so a slot may only be read with
     * the cast that Body applies for the same variant.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final String text;
    public final long longArg1;
    public final long longArg2;
    public final int flags;
    public final int extraFlags;

    /**
     * Variant 1 layout: firstArg holds the painter, secondArg the callback and thirdArg the
     * modifier.
     */
    public InvitesPane(a6.c_2 painter, Function0 callback, s5.q_2 modifier, String text,
            long longArg1, long longArg2, int flags,
            int extraFlags) {
        super(2);
        this.variant = 1;
        this.firstArg = painter;
        this.secondArg = callback;
        this.thirdArg = modifier;
        this.text = text;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Variant 0 layout: thirdArg holds the fragment, firstArg the painter and secondArg the
     * callback, so the parameter order differs from the slot order.
     */
    public InvitesPane(InvitesFragment fragment, String text, a6.c_2 painter, long longArg1,
            long longArg2, Function0 callback, int flags,
            int extraFlags) {
        super(2);
        this.variant = 0;
        this.thirdArg = fragment;
        this.text = text;
        this.firstArg = painter;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
        this.secondArg = callback;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    /**
     * Variant 2 layout: thirdArg holds onChange, firstArg the modifier and secondArg the style.
     */
    public InvitesPane(String text, Function1 onChange, s5.q_2 modifier, f0_2 style,
            long longArg1, long longArg2, int flags, int extraFlags) {
        super(2);
        this.variant = 2;
        this.text = text;
        this.thirdArg = onChange;
        this.firstArg = modifier;
        this.secondArg = style;
        this.longArg1 = longArg1;
        this.longArg2 = longArg2;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    // The variant selects which composable receives the stored arguments.
    public final void Body(h5.Composer composer, int changed) {
        int variant = this.variant;
        int flags = this.flags;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        Object thirdArg = this.thirdArg;
        switch (variant) {
            case 0:
                // These casts match the assignments in the variant 0 constructor; if that
                // constructor stored its arguments in different slots, these casts would throw
                // ClassCastException.
                InvitesFragment fragment = (InvitesFragment) thirdArg;
                String text = this.text;
                a6.c_2 painter = (a6.c_2) firstArg;
                long longArg1 = this.longArg1;
                long longArg2 = this.longArg2;
                Function0 callback = (Function0) secondArg;
                // Each branch passes the stored flags with 1 ORed in through t1.f_2.S2, along with
                // extraFlags unchanged; for example, stored flags of 0 are passed as 1.
                int updatedFlags = t1.f_2.S2(flags | 1);
                int extraFlags = this.extraFlags;
                int stability = InvitesFragment.STABILITY;
                fragment.OptionRow(text, painter, longArg1, longArg2, callback, composer, updatedFlags, extraFlags);
                return;
            case 1:
                io.ktor.utils.io.o_2.e((a6.c_2) firstArg, (Function0) secondArg,
                        (s5.q_2) thirdArg, this.text, this.longArg1, this.longArg2, composer,
                        t1.f_2.S2(flags | 1), this.extraFlags);
                return;
            default:
                t1.f_2.q(this.text, (Function1) thirdArg, (s5.q_2) firstArg,
                        (f0_2) secondArg, this.longArg1, this.longArg2, composer,
                        t1.f_2.S2(flags | 1), this.extraFlags);
        }
    }

    /**
     * Every variant unboxes changed and runs Body, and Body ignores that value in favour of the
     * stored flags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                this.Body((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                this.Body((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                this.Body((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
