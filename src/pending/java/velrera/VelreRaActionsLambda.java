/*
 * Replays one of two CommentComposables calls with the same three callbacks and flag word, chosen
 * by mode. Mode 0 draws ReactionButtons, and any other mode draws FollowOptions. The callbacks
 * keep their captured order in both calls, so first, second and third fill the same argument
 * positions.
 */
package velrera;

import app.commenteditor.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.reading.ui.LambdaBase;

import runtime.Composer;

import app.ui3.CommentComposables;

public final class VelreRaActionsLambda extends LambdaBase implements Function2 {
    public final Function0 first;
    public final Function0 second;
    public final Function0 third;
    public final int flags;
    public final int mode;

    public VelreRaActionsLambda(Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        super(2);
        this.mode = i2;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The unboxed int reaches renderActions but is not used there; the stored flags are.
        renderActions((Composer) object, ((Number) object2).intValue());
        return Unit.INSTANCE;
    }

    public final void renderActions(Composer composer, int i) {
        switch (this.mode) {
            case 0:
                Function0 function0 = this.first;
                Function0 function02 = this.second;
                Function0 function03 = this.third;
                int i2 = this.flags;
                // In both branches, the stored flag word gets its lowest bit set before
                // updateChangedFlags.
                CommentComposables.ReactionButtons(function0, function02, function03, composer, ComposeUtils.updateChangedFlags(i2 | 1));
                return;
            default:
                Function0 function04 = this.first;
                Function0 function05 = this.second;
                Function0 function06 = this.third;
                int i3 = this.flags;
                CommentComposables.FollowOptions(function04, function05, function06, composer, ComposeUtils.updateChangedFlags(i3 | 1));
                return;
        }
    }
}
