/*
 * Builds the link-post sheet in two layers. An instance with a non-zero id supplies a new h3.a_2
 * to the local bc.k_2.a through t1.f_2.u, then draws an id 0 instance inside it. That inner
 * instance reads bottomSheetShape from the card-colors local and passes it to cc.j_2.a, with
 * LinkScreenContent as the body. invoke only unboxes its arguments and forwards them to render.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import app.ui.theme.ShapeTokens;
import app.ui.theme.SocialActionButton;

import h5.r3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Id 0 draws the bottom sheet itself. Any other id provides a value to bc.k_2.a and draws an id 0
 * instance with the same fragment and post id.
 */
public final class LinkComposeContent extends dl.m_2 implements Function2 {
    public final int id;
    public final CreateLinkPostFragment $fragment;
    public final String $postId;

    /**
     * Fragment and post id are passed unchanged to the nested id 0 instance and to
     * LinkScreenContent, so both layers work on the same pair.
     */
    public LinkComposeContent(CreateLinkPostFragment fragment, String postId, int id) {
        super(2);
        this.id = id;
        this.$fragment = fragment;
        this.$postId = postId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }

    public final void render(h5.m_2 composer, int changed) {
        switch (this.id) {
            case 0:
                {
                    // The body is skipped only when changed masked with 0xb equals 2 and B() also
                    // returns true; then U() runs and nothing is drawn.
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    r3_2 shapesLocal = SocialActionButton.LocalCardColors;
                    // The sheet takes the bottomSheetShape token. Its body is LinkScreenContent
                    // for this fragment and post.
                    x5.p0_2 shape = ((ShapeTokens) ((h5.y_2) composer).l(shapesLocal)).bottomSheetShape;
                    // A new LinkScreenContent is built on each pass through this branch and
                    // wrapped by t1.f_2.h1 under a fixed key.
                    cc.j_2.a(androidx.compose.foundation.layout.d_2.d(s5.n_2.c, 1.0F), false, 0L, shape, 0.0F, 0L, 0L,
                            false, false, null, null, null,
                            t1.f_2.h1(composer, -383050815, new LinkScreenContent(this.$fragment, this.$postId)),
                            composer, 6, 384, 4086);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 impl = (h5.y_2) composer;
                        if (impl.B()) {
                            impl.U();
                            return;
                        }
                    }
                    // Provides a fresh value to the local before drawing the sheet variant.
                    h5.z1_2[] providedValues = new h5.z1_2[1];
                    h5.y1_2 compositionLocal = bc.k_2.a;
                    // Each pass that is not skipped builds a new h3.a_2 from 0 as the provided
                    // value.
                    providedValues[0] = compositionLocal.b(new h3.a_2(0));
                    // The one-element array and a freshly built id 0 instance, wrapped under its
                    // own fixed key, go to t1.f_2.u, so the sheet draws inside the provided value.
                    t1.f_2.u(providedValues,
                            t1.f_2.h1(composer, -391617739, new LinkComposeContent(this.$fragment, this.$postId, 0)),
                            composer, 56);
                    return;
                }
        }
    }
}
