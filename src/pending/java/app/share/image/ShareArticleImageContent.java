/*
 * Draws the share image screen from the fragment's state and is called as a two-argument function
 * with a composer and a change mask. With type 0 it shows ShareArticleImageScreen over a full-size
 * background and passes in four ShareArticleImageLambda instances, types 0 to 3, as its actions.
 * With any other type it emits a single padded node that holds only ShareArticleImageCard. That
 * card takes its style from a remembered SelectedStyleProvider built on the same pagerState. The
 * fragment's shareStyles, article and loading values are read at call time, so each new pass sees
 * their latest values.
 */
package app.share.image;

import ai.zalvilix.wire.models.Article;
import ai.zalvilix.wire.sharing.image.ShareArticleImageFragment;

import h5.q3_2;
import h5.v1_2;
import h5.y_2;

import h6.v_2;

import java.util.List;

import k6.k0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import s5.q_2;

import sharecard.ShareArticleImageCardKt;

import sharescreen.ShareArticleImageScreenKt;

import theme.WireColors;
import theme.WireThemeKt;

import layout.h0_2;

import unnamed.ComposeOutlines;

import x5.i0_2;
import x5.j0_2;

/**
 * Composable content of the share image screen; {@link #type} 0 is the full screen, any other value the
 * rendered card alone.
 */
public final class ShareArticleImageContent extends Lambda implements Function2 {
    /**
     * Set once at construction, and only 0 is told apart from other values, so 1, 2 or -5 all lead
     * to the card-only branch.
     */
    public final int type;
    public final ShareArticleImageFragment fragment;
    /**
     * Used by the screen in branch 0 and by SelectedStyleProvider in the other branch, so both
     * read the same pager.
     */
    public final h0_2 pagerState;

    public ShareArticleImageContent(ShareArticleImageFragment fragment, h0_2 pagerState, int type) {
        super(2);
        this.type = type;
        this.fragment = fragment;
        this.pagerState = pagerState;
    }

    /**
     * changed is the int mask that invoke unwraps; each branch checks it first to decide whether
     * it can return early.
     */
    public final void composeContent(h5.m_2 composer, int changed) {
        s5.n_2 modifierCompanion = s5.n_2.c;
        i0_2 shape = j0_2.a;
        int type = this.type;
        ShareArticleImageFragment fragment = this.fragment;
        switch (type) {
            case 0:
                {
                    // Masking with 0xb keeps bits 0, 1 and 3, and the early return needs a result
                    // of exactly 2 plus B() being true. For example, changed 6 qualifies because 6
                    // & 0xb = 2, while changed 3 does not.
                    if ((changed & 0xb) == 2) {
                        y_2 composerImpl = (y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    long background;
                    // When a_2.r(composer) is true the color comes from LocalWireColors, otherwise
                    // from the background color resource. Each read is wrapped in a0 with its own
                    // key and closed by t(false).
                    if (androidx.compose.foundation.a_2.r(composer)) {
                        y_2 composerImpl = (y_2) composer;
                        composerImpl.a0(-1677587535);
                        background = ((WireColors) composerImpl.l(WireThemeKt.LocalWireColors)).background;
                        composerImpl.t(false);
                    } else {
                        y_2 composerImpl = (y_2) composer;
                        composerImpl.a0(-1677587475);
                        background = v_2.w(ai.zalvilix.wire.R.color.background, composer);
                        composerImpl.t(false);
                    }
                    // All four action lambdas are built anew on every pass. The modifier applies
                    // d_2.d with 1.0F, paints the chosen background in shape j0_2.a, and then goes
                    // through kh.b_2.W1 before it reaches the screen.
                    ShareArticleImageScreenKt.ShareArticleImageScreen((List) fragment.shareStyles.getValue(),
                            pagerState, (Article) fragment.article.getValue(), (Boolean) fragment.loading.getValue(),
                            new ShareArticleImageLambda(fragment, 0), new ShareArticleImageLambda(fragment, 1),
                            new ShareArticleImageLambda(fragment, 2), new ShareArticleImageLambda(fragment, 3),
                            kh.b_2.W1(androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.layout.d_2.d(modifierCompanion, 1.0F), background, shape), 0,
                            0.0F, 2), composer, 8, 0);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        y_2 composerImpl = (y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    // Start and top padding are zero and end and bottom come from
                    // ShareImageDimens, with the background color resource painted in the same
                    // shape as branch 0.
                    q_2 modifier = androidx.compose.foundation.a_2.f(androidx.compose.foundation.layout.d_2.r(
                            modifierCompanion, 0.0F, 0.0F, ShareImageDimens.END_PADDING,
                            ShareImageDimens.BOTTOM_PADDING, 3), v_2.w(ai.zalvilix.wire.R.color.background, composer),
                            shape);
                    y_2 composerImpl = (y_2) composer;
                    composerImpl.a0(-483455358);
                    k0_2 measurePolicy = p4.y_2.a(p4.l_2.c, s5.a_2.H, composer);
                    composerImpl.a0(-1323940314);
                    int compositeKeyHash = pd.c_2.y1(composer);
                    v1_2 localMap = composerImpl.o();
                    m6.k_2 nodeFactory = m6.l_2.b;
                    o5.a_2 content = androidx.compose.ui.layout.a_2.o(modifier);
                    // If composerImpl.a is not an h5.e_2, the branch ends in W1 followed by throw
                    // null, so nothing below it runs.
                    if (!(composerImpl.a instanceof h5.e_2)) {
                        pd.c_2.W1();
                        throw null;
                    }
                    composerImpl.d0();
                    // M selects between n(nodeFactory) and n0(), and the same flag also forces the
                    // key-hash update below.
                    if (composerImpl.M) {
                        composerImpl.n(nodeFactory);
                    } else {
                        composerImpl.n0();
                    }
                    pd.c_2.i3(composer, measurePolicy, m6.l_2.f);
                    pd.c_2.i3(composer, localMap, m6.l_2.e);
                    m6.j_2 setCompositeKeyHash = m6.l_2.i;
                    // The hash is rewritten when M is set or when E() differs from
                    // compositeKeyHash.
                    if (composerImpl.M || !Intrinsics.areEqual(composerImpl.E(), compositeKeyHash)) {
                        ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash,
                                setCompositeKeyHash);
                    }
                    content.I(ComposeOutlines.skippableUpdater(composer, "composer", composer), composer, 0);
                    Object remembered = ComposeOutlines.startGroupsAndGetRemembered(composerImpl, 2058660585,
                            -787828471);
                    // The stored slot is compared with h5.l_2.v. On a match a new state from
                    // SelectedStyleProvider is built and written back with l0; otherwise the value
                    // stored earlier is reused.
                    if (remembered == h5.l_2.v) {
                        remembered = pd.c_2.S0(new SelectedStyleProvider(fragment, pagerState, 1));
                        composerImpl.l0(remembered);
                    }
                    q3_2 selectedStyle = (q3_2) remembered;
                    composerImpl.t(false);
                    // The card gets the current article and whatever ShareImageStyle the
                    // remembered state holds on this pass.
                    ShareArticleImageCardKt.ShareArticleImageCard((Article) fragment.article.getValue(),
                            (ShareImageStyle) selectedStyle.getValue(), null, composer, 0, 4);
                    // Closes the groups this branch opened, after t(false) has already closed the
                    // one around the remembered value.
                    ComposeOutlines.endGroups(composerImpl, false, true, false, false);
                    return;
                }
        }
    }

    /**
     * changed must be a Number or the cast throws. Both cases do the same work and return Unit.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (type) {
            case 0:
                composeContent((h5.m_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
            default:
                composeContent((h5.m_2) composer, ((Number) changed).intValue());
                return Unit.INSTANCE;
        }
    }
}
