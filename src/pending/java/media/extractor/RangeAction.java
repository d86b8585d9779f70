package media.extractor;

import util.TaskAction;

public final class RangeAction implements TaskAction {

    public final int kind;

    public RangeAction(Context2 pipelineContext, String name, long start, long end, int kind) {
        this.kind = kind;
    }

    /**
     * Name, start and end are not kept; both kinds only cast and null-check the holder.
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
