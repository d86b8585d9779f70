/*
 * Content callback for the confirm-code login screen, with two modes that nest. Any mode other
 * than 0 wraps a new mode 0 instance for the same fragment in composableLambda and passes it to
 * SocialActionButton. When that mode 0 instance is drawn, it calls
 * ConfirmCodeLoginFragment.ScreenContent for the fragment. Both modes return early, drawing
 * nothing, when the skip test passes.
 */
package app.nux2;

import ai.zalvilix.wire.login.ConfirmCodeLoginFragment;
import app.commenteditor.ComposeUtils;
import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmCodeContent extends dl.m_2 implements Function2 {
    public final int mode;
    public final ConfirmCodeLoginFragment fragment;

    public ConfirmCodeContent(ConfirmCodeLoginFragment fragment, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * changed is the caller's argument, not a stored field. Masking with 0xb and comparing to 2
     * requires bit 1 set with bits 0 and 3 clear: 2 and 6 pass, while 3 (0011) and 10 (1010) do
     * not.
     */
    public final void invoke(h5.m_2 composer, int changed) {
        int mode = this.mode;
        ConfirmCodeLoginFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                {
                    // Nothing changed and the composer may skip this group.
                    if ((changed & 0xb) == 2) {
                        h5.y_2 composerImpl = (h5.y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    h5.m1_2 marker = h5.z_2.a;
                    ConfirmCodeLoginFragment.ScreenContent(fragment, composer, 8);
                    return;
                }
            default:
                {
                    if ((changed & 0xb) == 2) {
                        h5.y_2 composerImpl = (h5.y_2) composer;
                        if (composerImpl.B()) {
                            composerImpl.U();
                            return;
                        }
                    }
                    h5.m1_2 marker = h5.z_2.a;
                    // The fragment reaches the inner content only through the new mode 0 instance,
                    // so both levels draw for the same fragment.
                    SocialActionButton.SocialActionButton(false, null, false,
                            ComposeUtils.composableLambda(composer, -2010235145, new ConfirmCodeContent(fragment, 0)), composer, 3072, 7);
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (mode) {
            case 0:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((h5.m_2) object, ((Number) object2).intValue());
                return Unit.INSTANCE;
        }
    }
}
