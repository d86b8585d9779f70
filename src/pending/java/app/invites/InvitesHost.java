/*
 * Adapts an InvitesFragment to a Kotlin function of a composer and change flags, and uses the
 * variant to choose which fragment composable runs: 0 runs ScreenContent, 1 runs PrimarySection, 2
 * runs SheetContent and any other value runs SecondarySection. The flags stored at construction
 * are passed on, not the changed argument.
 */
package app.invites;

import ai.zalvilix.wire.invites.InvitesFragment;

import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InvitesHost extends Lambda implements Function2 {
    public final int variant;
    public final InvitesFragment fragment;
    public final int flags;

    public InvitesHost(InvitesFragment fragment, int flags, int variant) {
        super(2);
        this.variant = variant;
        this.fragment = fragment;
        this.flags = flags;
    }

    // The variant selects which part of the fragment this lambda renders.
    public final void Render(h5.Composer composer, int changed) {
        int variant = this.variant;
        InvitesFragment fragment = this.fragment;
        int flags = this.flags;
        switch (variant) {
            case 0:
                // Each branch ORs 1 into the stored flags before calling t1.f_2.S2, so stored
                // flags of 6 reach it as 7; the changed value given to Render plays no part.
                fragment.ScreenContent(composer, t1.f_2.S2(flags | 1));
                return;
            case 1:
                InvitesFragment.PrimarySection(fragment, composer, t1.f_2.S2(flags | 1));
                return;
            case 2:
                InvitesFragment.SheetContent(fragment, composer, t1.f_2.S2(flags | 1));
                return;
            default:
                InvitesFragment.SecondarySection(fragment, composer, t1.f_2.S2(flags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Every branch unboxes the value and forwards it in the same way, and Render makes the
        // real choice. A changed value that is not a Number throws ClassCastException.
        switch (this.variant) {
            case 0:
                this.Render((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 1:
                this.Render((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            case 2:
                this.Render((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                this.Render((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
