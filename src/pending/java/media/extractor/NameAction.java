package media.extractor;

import util.TaskAction;

public final class NameAction implements TaskAction {

    public final int kind;

    public NameAction(Context2 pipelineContext, String name, int kind) {
        this.kind = kind;
    }

    /**
     * Both branches only cast and null-check the holder; the name is not kept.
     */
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
