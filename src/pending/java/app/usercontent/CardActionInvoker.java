/*
 * Function0 wrapper that dismisses an ActionCallback when invoked. The kind, which
 * ComposableInvoker sets to 0, 1 or 2, does not change the behaviour: every branch calls dismiss,
 * and invoke always returns Unit.
 */
package app.usercontent;

import app.lambdas.ActionCallback;
import app.reading.ui.LambdaBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardActionInvoker extends LambdaBase implements Function0 {
    public final int kind;
    public final ActionCallback controller;

    public CardActionInvoker(ActionCallback dataLoginController, int kind) {
        super(0);
        this.kind = kind;
        this.controller = dataLoginController;
    }

    /**
     * Calls controller.dismiss once per invocation, whatever the kind. A null controller throws
     * NullPointerException here.
     */
    public final void invokeAction() {
        switch (this.kind) {
            case 0:
                this.controller.dismiss();
                return;
            case 1:
                this.controller.dismiss();
                return;
            case 2:
                this.controller.dismiss();
                return;
            default:
                this.controller.dismiss();
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch runs invokeAction and returns Unit.
        switch (this.kind) {
            case 0:
                invokeAction();
                return Unit.INSTANCE;
            case 1:
                invokeAction();
                return Unit.INSTANCE;
            case 2:
                invokeAction();
                return Unit.INSTANCE;
            default:
                invokeAction();
                return Unit.INSTANCE;
        }
    }
}
