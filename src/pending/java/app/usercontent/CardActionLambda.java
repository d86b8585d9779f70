/*
 * Function0 for a create-post sheet option. It dismisses the ActionCallback and then runs one of
 * two callbacks held in CreatePostOptions. Kind 0 runs onClickGenerateWithAi; any other kind runs
 * onClickPhotoLibrary. The outer and inner switches test the same kind, so the inner switch alone
 * decides.
 */
package app.usercontent;

import app.lambdas.ActionCallback;
import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardActionLambda extends LambdaBase implements Function0 {
    public final int kind;
    public final ActionCallback controller;
    public final CreatePostOptions callbacks;

    public CardActionLambda(ActionCallback dataLoginController, CreatePostOptions createPostSheetCallbacks, int kind) {
        super(0);
        this.kind = kind;
        this.controller = dataLoginController;
        this.callbacks = createPostSheetCallbacks;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ActionCallback controller = this.controller;
        CreatePostOptions callbacks = this.callbacks;
        switch (this.kind) {
            // dismiss always runs before the chosen callback, so anything the callback does
            // happens after the controller has been dismissed. A null callbacks object throws only
            // after dismiss has already run.
            case 0:
                switch (this.kind) {
                    case 0:
                        controller.dismiss();
                        callbacks.onClickGenerateWithAi.invoke();
                        return Unit.INSTANCE;
                    default:
                        controller.dismiss();
                        callbacks.onClickPhotoLibrary.invoke();
                        return Unit.INSTANCE;
                }
            default:
                switch (this.kind) {
                    case 0:
                        controller.dismiss();
                        callbacks.onClickGenerateWithAi.invoke();
                        return Unit.INSTANCE;
                    default:
                        controller.dismiss();
                        callbacks.onClickPhotoLibrary.invoke();
                        return Unit.INSTANCE;
                }
        }
    }
}
