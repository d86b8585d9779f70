/*
 * ListenerSet event built from an event time and a name; only kind is stored, and the set calls
 * invoke once per listener.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class NameAction implements ListenerSet.Event {

    public final int kind;

    public NameAction(AnalyticsListener.EventTime pipelineContext, String name, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Both branches cast to AnalyticsListener and call getClass, throwing for a null or
        // wrongly typed listener.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            default:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
        }
    }
}
