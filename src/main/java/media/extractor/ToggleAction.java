/*
 * ListenerSet event built from an event time, a boolean and an int; only kind is stored, and the
 * set calls invoke once per listener.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ToggleAction implements ListenerSet.Event {

    public final int kind;

    public ToggleAction(AnalyticsListener.EventTime pipelineContext, boolean flag, int value, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Kinds 0, 1 and the default all cast to AnalyticsListener and call getClass, throwing for
        // a null or wrongly typed listener.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            case 1:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            default:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
        }
    }
}
