/*
 * Draws one icon chosen by the variant, with the captured padding applied to the base modifier.
 * Every variant runs the same steps: it may skip drawing, then loads a drawable and a content
 * description string and passes both to j2_2.a with the same 8, 8 and 0L arguments. Variants 0 and
 * 2 draw the same more-options icon, 1 a chevron_left close icon, 3 back, 4 forward and 5 the
 * create-link-post badge. Any other value, negative ones included, draws the share icon. j only
 * unboxes changed and calls render, so all behaviour lives there.
 */
package app.comments;

import ai.zalvilix.wire.R;

import app.ui.content.j2_2;

import h5.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToolbarIconComposable extends dl.m_2 implements Function2 {
    public final int variant;
    /**
     * Every variant uses this padding, passed together with s5.n_2.c to d_2.o.
     */
    public final float padding;

    public ToolbarIconComposable(int variant, float padding) {
        super(2);
        this.variant = variant;
        this.padding = padding;
    }

    /**
     * If changed & 0xb equals 2 and B() on the composer returns true, the branch calls U() and
     * returns without loading anything. For example, changed 2 or 6 takes this check, while 0, 1
     * or 3 always draw.
     */
    public final void render(h5.m_2 composer, int changed) {
        // All branches share one base modifier, and only the padding wrapped around it differs
        // between instances.
        s5.n_2 modifier = s5.n_2.c;
        int variant = this.variant;
        float padding = this.padding;
        switch (variant) {
            case 0: {
                // skip when nothing changed and the composer allows skipping
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.more_vertical, composer);
                String contentDescription = h6.v_2.y0(R.string.generic_more_options_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Differs from variant 0 only in drawing chevron_left with the webview close
            // description.
            case 1: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.chevron_left, composer);
                String contentDescription = h6.v_2.y0(R.string.webview_header_close_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Loads the same drawable and string as variant 0, so the two give the same output.
            case 2: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.more_vertical, composer);
                String contentDescription = h6.v_2.y0(R.string.generic_more_options_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Pairs arrow_left with the webview back description.
            case 3: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.arrow_left, composer);
                String contentDescription = h6.v_2.y0(R.string.webview_header_back_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Pairs arrow_right with the webview forward description.
            case 4: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.arrow_right, composer);
                String contentDescription = h6.v_2.y0(R.string.webview_header_forward_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Pairs sf_link_badge_plus with the create-link-post description.
            case 5: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.sf_link_badge_plus, composer);
                String contentDescription = h6.v_2.y0(R.string.links_create_link_post_button_content_description, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
            // Reached by any variant outside 0 to 5, and draws share_2 with the share string.
            default: {
                if ((changed & 0xb) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                m1_2 localKey = h5.z_2.a;
                a6.c_2 painter = h6.v_2.m0(R.drawable.share_2, composer);
                String contentDescription = h6.v_2.y0(R.string.share, composer);
                j2_2.a(8, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(modifier, padding), painter, contentDescription);
                return;
            }
        }
    }

    /**
     * Every case makes the same render call, so a new variant only needs a new case in render, and
     * an unknown variant falls through to the share icon.
     */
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
            case 3:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            case 4:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            case 5:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composerArg, ((Number) changedArg).intValue());
                return Unit.INSTANCE;
        }
    }
}
