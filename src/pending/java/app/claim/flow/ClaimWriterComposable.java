/*
 * Deferred composable call for ClaimWriterFlowFragment that keeps the fragment and its change
 * flags, so the compose runtime can run it again with a composer. mode selects the target. Mode 0
 * draws the fragment's whole Content, mode 1 its navigation row, and any other value its phone
 * watermark. invoke only casts its arguments and passes them to render.
 */
package app.claim.flow;

import ai.zalvilix.wire.writer.claim.ClaimWriterFlowFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import app.commenteditor.ComposeUtils;

import runtime.Composer;

public final class ClaimWriterComposable extends LambdaBase implements Function2 {
    public final int mode;
    public final ClaimWriterFlowFragment fragment;
    public final int changed;

    public ClaimWriterComposable(ClaimWriterFlowFragment fragment, int changed, int mode) {
        super(2);
        this.mode = mode;
        this.fragment = fragment;
        this.changed = changed;
    }

    /**
     * Ignores the flags argument. Each branch sets bit 0 of the captured changed value and passes
     * it through updateChangedFlags, so a captured 4 becomes 5.
     */
    public final void render(Composer composer, int flags) {
        int mode = this.mode;
        ClaimWriterFlowFragment fragment = this.fragment;
        int changed = this.changed;
        switch (mode) {
            case 0:
                fragment.Content(composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            case 1:
                ClaimWriterFlowFragment.renderNavigationRow(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
            default:
                ClaimWriterFlowFragment.renderPhoneWatermark(fragment, composer, ComposeUtils.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // All three branches cast the runtime arguments the same way: a first argument that is not
        // a Composer, or a second that is not a Number, throws ClassCastException.
        switch (this.mode) {
            case 0:
                render((Composer) composerObj, ((Number) changedObj).intValue());
                return Unit.INSTANCE;
            case 1:
                render((Composer) composerObj, ((Number) changedObj).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) composerObj, ((Number) changedObj).intValue());
                return Unit.INSTANCE;
        }
    }
}
