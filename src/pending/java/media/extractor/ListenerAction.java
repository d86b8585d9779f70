package media.extractor;

import common.Format;
import player.Listener;
import util.TaskAction;

public final class ListenerAction implements TaskAction {

    public final int kind;

    public ListenerAction(Context2 pipelineContext, Format format, Listener player, int kind) {
        this.kind = kind;
    }

    /**
     * Both kinds just require a non-null CallbackHolder; format and player are dropped at
     * construction.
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
