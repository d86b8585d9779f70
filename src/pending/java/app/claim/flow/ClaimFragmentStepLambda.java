/*
 * Deferred call that renders one text-bearing part of the claim flow through static renderers on
 * ClaimWriterFlowFragment. It keeps the fragment, a text value and change flags, so the compose
 * runtime can run it later. Mode 0 renders the email input with the text, and any other mode
 * renders the result view. Both outer branches hold the same inner switch, so the outcome depends
 * only on mode.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import runtime.Composer;

public final class ClaimFragmentStepLambda extends LambdaBase implements Function2 {
    public final int mode;
    public final ClaimWriterFlowFragment fragment;
    public final String text;
    public final int changed;

    /**
     * Fix mode at construction, because it alone decides which renderer invoke calls.
     */
    public ClaimFragmentStepLambda(ClaimWriterFlowFragment fragment, String text, int changed, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int changed = this.changed;
        ClaimWriterFlowFragment fragment = this.fragment;
        String text = this.text;
        int mode = this.mode;
        switch (mode) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    switch (mode) {
                        case 0:
                            // changed | 1 sets the lowest bit before updateChangedFlags, so a
                            // captured 0 reaches the renderer as 1.
                            ClaimWriterFlowFragment.renderEmailInput(fragment, text, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                        default:
                            ClaimWriterFlowFragment.renderResult(fragment, text, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    ((Number) changedObj).intValue();
                    switch (mode) {
                        case 0:
                            ClaimWriterFlowFragment.renderEmailInput(fragment, text, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                        default:
                            ClaimWriterFlowFragment.renderResult(fragment, text, composer, ComposeUtils.updateChangedFlags(changed | 1));
                            break;
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
