/*
 * Re-runs one of two composables with a captured target and enabled flag. Kind 0 calls
 * CreateAccountFragment.renderContactsDialog, and any other kind calls ComposeRuntime.MapContent
 * with the target cast to MapUtils.
 */
package app.ui.wrappers;

import ai.zalvilix.wire.profile.createaccount.CreateAccountFragment;

import app.commenteditor.ComposeUtils;

import common.ComposeRuntime;

import h5.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import selection.MapUtils;

/**
 * Recomposition lambda shared by two composables; kind selects which one is called again.
 */
public final class ScreenContentLambda extends dl.m_2 implements Function2 {
    public final int kind;
    public final Object target;
    public final boolean enabled;
    public final int changedFlags;

    /**
     * The last argument is the kind and the third is the flags word. The target must be a
     * CreateAccountFragment for kind 0 and a MapUtils otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public ScreenContentLambda(Object target, boolean z, int i, int i2) {
        super(2);
        this.kind = i2;
        this.target = target;
        this.enabled = z;
        this.changedFlags = i;
    }

    public final void invoke(m_2 composer, int changed) {
        switch (this.kind) {
            case 0:
                // Bit 0 of the captured flags is set before ComposeUtils.S2, so 0 becomes 1.
                CreateAccountFragment.renderContactsDialog((CreateAccountFragment) this.target, this.enabled, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
            default:
                ComposeRuntime.MapContent((MapUtils) this.target, this.enabled, composer, ComposeUtils.S2(this.changedFlags | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                invoke((m_2) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
