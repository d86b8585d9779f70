/*
 * Event that writes its kind into the listener's lastReason on every call and sets flagged when
 * kind is 1.
 */
package media.extractor;

import common.TrackGroup;
import util.TaskAction;

public final class StateAction implements TaskAction {

    public final int kind;

    public StateAction(int kind, TrackGroup trackGroup, TrackGroup trackGroup2, Context2 pipelineContext) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        CallbackHolder beforeExtractListenerHolder = (CallbackHolder) callbackHolder;
        beforeExtractListenerHolder.getClass();
        KeySelector keySelector = (KeySelector) beforeExtractListenerHolder;
        // This class only sets flagged to true, never back, while lastReason is overwritten on
        // each call.
        if (this.kind == 1) {
            keySelector.flagged = true;
        }
        keySelector.lastReason = this.kind;
    }
}
