/*
 * Event that adds one statistics snapshot's dropped and rendered counts to the listener's running
 * totals.
 */
package media.extractor;

import player.Statistics;
import util.TaskAction;

public final class OffsetAction implements TaskAction {

    public final int kind;

    /**
     * Snapshot whose counts the default branch adds to the listener's totals.
     */
    public final Statistics statistics;

    public OffsetAction(Context2 pipelineContext, Statistics playerStats, int kind) {
        this.kind = kind;
        this.statistics = playerStats;
    }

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
                // Kinds 0 to 2 only check the listener; any other kind accumulates, so a total of
                // 3 dropped plus a snapshot of 2 becomes 5.
                KeySelector keySelector = (KeySelector) ((CallbackHolder) callbackHolder);
                keySelector.droppedTotal += this.statistics.droppedCount;
                keySelector.renderedTotal += this.statistics.renderedCount;
                break;
        }
    }
}
