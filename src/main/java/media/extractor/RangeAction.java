/*
 * ListenerSet event built from an event time, a name and a start and end value; only kind is
 * stored, and invoke runs once per listener.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class RangeAction implements ListenerSet.Event {

    public final int kind;

    public RangeAction(AnalyticsListener.EventTime pipelineContext, String name, long start, long end, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Both branches do the same cast and getClass, so a null listener throws
        // NullPointerException and a wrongly typed one ClassCastException.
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
