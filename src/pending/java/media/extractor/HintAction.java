/*
 * Event whose invoke only casts each listener to CallbackHolder and calls getClass in either
 * branch, so a null listener throws NullPointerException; only the kind code is stored.
 */
package media.extractor;

import util.TaskAction;

public final class HintAction implements TaskAction {

    public final int kind;

    public HintAction(Context2 pipelineContext, io.sentry.hints.i_2 listenerSet, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        switch (this.kind) {
            case 0:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            default:
                ((CallbackHolder) callbackHolder).getClass();
                break;
        }
    }
}
