package media.extractor;

import util.TaskAction;

public final class FlagAction implements TaskAction {

    public final int kind;

    public FlagAction(int kind, Context2 pipelineContext, boolean flag) {
        this.kind = kind;
    }

    /**
     * All four kinds behave alike. They throw ClassCastException or NullPointerException for a
     * holder that is not a non-null CallbackHolder.
     */
    @Override
    public final void invoke(Object callbackHolder) {
        switch (this.kind) {
            case 0:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            case 1:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            case 2:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            default:
                ((CallbackHolder) callbackHolder).getClass();
                break;
        }
    }
}
