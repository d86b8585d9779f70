package media.extractor;

import util.TaskAction;

public final class ToggleAction implements TaskAction {

    public final int kind;

    public ToggleAction(Context2 pipelineContext, boolean flag, int value, int kind) {
        this.kind = kind;
    }

    /**
     * Each kind only casts and null-checks the holder. The flag and value passed to the
     * constructor are not stored.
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
            default:
                ((CallbackHolder) callbackHolder).getClass();
                break;
        }
    }
}
