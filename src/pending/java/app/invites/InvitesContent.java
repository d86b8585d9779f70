/*
 * Draws the invites sheet as a Kotlin function of a composer and change flags, in two variants
 * that share one fragment. The outer variant passes Unit and a new InviteSheetSeenEffect to
 * u0_2.e, then gives vh.b_2.H a nested variant-0 InvitesContent, which draws SheetContent. invoke
 * unboxes the flags and forwards them to Content for either variant.
 */
package app.invites;

import ai.zalvilix.wire.invites.InvitesFragment;

import app.reading.ui.Lambda;

import h5.ComposerImpl;
import h5.m1_2;
import h5.u0_2;
import h5.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import x5.s_2;

public final class InvitesContent extends Lambda implements Function2 {
    public final int variant;
    public final InvitesFragment fragment;

    public InvitesContent(InvitesFragment fragment, int variant) {
        super(2);
        this.variant = variant;
        this.fragment = fragment;
    }

    // Variant 0 renders the sheet body; any other variant renders the whole sheet around it.
    public final void Content(h5.Composer composer, int changed) {
        int variant = this.variant;
        InvitesFragment fragment = this.fragment;
        switch (variant) {
            case 0: {
                // When the masked bits equal 2 and impl.B() is true, impl.U() is called and
                // nothing is drawn. For example, changed 10 gives 10 & 11 = 10, so drawing goes
                // ahead, while changed 2 gives 2 and may skip.
                if ((changed & 0xB) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.U();
                        return;
                    }
                }
                m1_2 rememberViewWrapper = z_2.a;
                InvitesFragment.SheetContent(fragment, composer, 8);
                return;
            }
            default: {
                if ((changed & 0xB) == 2) {
                    ComposerImpl impl = (ComposerImpl) composer;
                    if (impl.B()) {
                        impl.U();
                        return;
                    }
                }
                m1_2 rememberViewWrapper = z_2.a;
                // The effect is built with a null continuation because its create method later
                // copies it with the continuation it is handed.
                u0_2.e(Unit.INSTANCE, new InviteSheetSeenEffect(fragment, null), composer);
                // The inner variant-0 lambda passes through t1.f_2.h1 with key 1076610591 before
                // it reaches vh.b_2.H, so the sheet body is drawn by this same class.
                vh.b_2.H(androidx.compose.ui.input.nestedscroll.a_2.a(s5.n_2.c,
                                mf.a_2.B2(composer), null), null,
                        s_2.h, 0L, null, 0.0f, t1.f_2.h1(composer, 1076610591, new InvitesContent(fragment, 0)),
                        composer, 1573248, 58);
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                this.Content((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                this.Content((h5.Composer) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
