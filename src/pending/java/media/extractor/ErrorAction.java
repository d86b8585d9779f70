package media.extractor;

import util.TaskAction;

public final class ErrorAction implements TaskAction {

    public final int kind;

    public ErrorAction(Context2 pipelineContext, Exception exception, int kind) {
        this.kind = kind;
    }

    /**
     * The exception is not stored. Every kind only casts the holder to CallbackHolder and throws
     * if it is null or of another type.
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
