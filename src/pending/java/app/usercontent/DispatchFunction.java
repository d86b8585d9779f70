/*
 * No-argument click callback that records an action and then fires one of four handlers on an
 * ImageActionsBlock, chosen by the kind fixed at construction. One class serves all four buttons,
 * so each instance's kind must match the handler it is meant to trigger.
 */
package app.usercontent;

import app.lambdas.ActionRecorder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DispatchFunction extends Lambda implements Function0 {
    public final int kind;
    public final ActionRecorder action;
    public final ImageActionsBlock instance;

    public DispatchFunction(ActionRecorder actionRecorder, ImageActionsBlock component, int i) {
        super(0);
        this.kind = i;
        this.action = actionRecorder;
        this.instance = component;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 select generate-with-AI, add-more-images and reorder. Every other
        // value, not just 3, falls through to delete.
        switch (this.kind) {
            case 0:
                // Recording comes first, so the action is recorded even if the handler then
                // throws.
                this.action.record();
                ImageActionsBlock imageActionsBlock = this.instance;
                imageActionsBlock.onClickGenerateWithAi.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.record();
                ImageActionsBlock imageActionsBlock2 = this.instance;
                imageActionsBlock2.onClickAddMoreImages.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.record();
                ImageActionsBlock imageActionsBlock3 = this.instance;
                imageActionsBlock3.onClickReorder.invoke();
                return Unit.INSTANCE;
            default:
                this.action.record();
                ImageActionsBlock imageActionsBlock4 = this.instance;
                imageActionsBlock4.onClickDelete.invoke();
                return Unit.INSTANCE;
        }
    }
}
