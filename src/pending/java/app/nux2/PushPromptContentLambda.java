/*
 * Deferred call that draws one push-prompt variant for a fragment, using stored change flags. Mode
 * 0 draws ImmediatePromptContent and any other mode draws DeferredPromptContent. The outer and
 * inner switches test the same mode field, so the outer branch taken does not change the result.
 * Each call forwards the stored changed value with bit 0 set, ignores the caller's int, and
 * returns Unit.
 */
package app.nux2;

import ai.zalvilix.wire.login.PushPromptFragment;
import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PushPromptContentLambda extends dl.m_2 implements Function2 {
    public final int mode;
    public final PushPromptFragment fragment;
    public final int changed;

    /**
     * mode picks the variant: 0 gives the immediate content, and any other value, such as 1, gives
     * the deferred one.
     */
    public PushPromptContentLambda(PushPromptFragment fragment, int changed, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int changed = this.changed;
        PushPromptFragment fragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    h5.m_2 composer = (h5.m_2) object;
                    ((Number) object2).intValue();
                    switch (mode) {
                        case 0:
                            // For a stored changed of 8, the value handed to updateChangedFlags is
                            // 9.
                            PushPromptFragment.ImmediatePromptContent(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                        default:
                            PushPromptFragment.DeferredPromptContent(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    h5.m_2 composer = (h5.m_2) object;
                    ((Number) object2).intValue();
                    switch (mode) {
                        case 0:
                            PushPromptFragment.ImmediatePromptContent(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                        default:
                            PushPromptFragment.DeferredPromptContent(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
