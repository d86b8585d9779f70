package media.extractor;

import util.TaskAction;

public final class IndexAction implements TaskAction {

    public final int kind;

    /**
     * The index and context are not stored.
     */
    public IndexAction(Context2 pipelineContext, int index, int kind) {
        this.kind = kind;
    }

    /**
     * Every kind does the same thing: a cast to CallbackHolder and a null check, so a wrong or
     * null holder throws.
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
            case 3:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            default:
                ((CallbackHolder) callbackHolder).getClass();
                break;
        }
    }
}
