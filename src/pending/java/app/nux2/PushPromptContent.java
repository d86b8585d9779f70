/*
 * Content callback for the push-notification prompt, with two modes that nest. Any mode other than
 * 0 passes SocialActionButton a composable lambda whose body is a new mode 0 instance for the same
 * fragment. When drawn, mode 0 chooses between ImmediatePromptContent and DeferredPromptContent by
 * reading the fragment's immediatePromptState. Both modes return early, drawing nothing, when the
 * skip test passes.
 */
package app.nux2;

import ai.zalvilix.wire.login.PushPromptFragment;
import app.commenteditor.ComposeUtils;
import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushPromptContent extends dl.m_2 implements Function2 {
    public final int mode;
    public final PushPromptFragment fragment;

    public PushPromptContent(PushPromptFragment fragment, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
    }

    public final void invoke(h5.m_2 composer, int changed) {
        int mode = this.mode;
        PushPromptFragment fragment = this.fragment;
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
                    int defaultIndex = PushPromptFragment.DEFAULT_INDEX;
                    // The state value is read at draw time and unboxed as Boolean, so a null value
                    // would throw NullPointerException. true picks the immediate content and false
                    // the deferred one.
                    if ((Boolean) fragment.immediatePromptState.getValue()) {
                        h5.y_2 composerImpl = (h5.y_2) composer;
                        // Each branch calls a0 with its own key (1344669097 here, 1344669172
                        // below) before drawing and t(false) after, so both paths make matching
                        // calls around different content.
                        composerImpl.a0(1344669097);
                        PushPromptFragment.ImmediatePromptContent(fragment, composerImpl, 8);
                        composerImpl.t(false);
                    } else {
                        h5.y_2 composerImpl = (h5.y_2) composer;
                        composerImpl.a0(1344669172);
                        PushPromptFragment.DeferredPromptContent(fragment, composerImpl, 8);
                        composerImpl.t(false);
                    }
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
                    // The wrapped mode 0 instance is what makes the immediate-or-deferred choice,
                    // so the lambda given to SocialActionButton follows immediatePromptState each
                    // time it is drawn.
                    SocialActionButton.SocialActionButton(false, null, false,
                            ComposeUtils.composableLambda(composer, 1043649331, new PushPromptContent(fragment, 0)), composer, 3072, 7);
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
