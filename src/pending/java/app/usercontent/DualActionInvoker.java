/*
 * Function0 for two actions backed by an EditPlaceSheet. It dismisses the ActionCallback and then
 * runs onClickChange for kind 0 or onClickRemove for any other kind. The outer switch repeats the
 * inner one, so kind alone decides which callback runs.
 */
package app.usercontent;

import app.lambdas.ActionCallback;
import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualActionInvoker extends LambdaBase implements Function0 {
    public final int kind;
    public final ActionCallback controller;
    public final EditPlaceSheet callbacks;

    public DualActionInvoker(ActionCallback dataLoginController, EditPlaceSheet linkPreviewCardCallbacks, int kind) {
        super(0);
        this.kind = kind;
        this.controller = dataLoginController;
        this.callbacks = linkPreviewCardCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActionCallback controller = this.controller;
        EditPlaceSheet callbacks = this.callbacks;
        switch (this.kind) {
            case 0:
                switch (this.kind) {
                    case 0:
                        // dismiss always runs before the callback. If the callback field is null,
                        // the call throws only after the dismiss has already happened.
                        controller.dismiss();
                        callbacks.onClickChange.invoke();
                        return Unit.INSTANCE;
                    default:
                        controller.dismiss();
                        callbacks.onClickRemove.invoke();
                        return Unit.INSTANCE;
                }
            default:
                switch (this.kind) {
                    case 0:
                        controller.dismiss();
                        callbacks.onClickChange.invoke();
                        return Unit.INSTANCE;
                    default:
                        controller.dismiss();
                        callbacks.onClickRemove.invoke();
                        return Unit.INSTANCE;
                }
        }
    }
}
