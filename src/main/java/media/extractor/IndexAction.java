/*
 * ListenerSet event built from an event time, an index and a kind code; only kind is stored, and
 * invoke runs once for each listener in the set.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class IndexAction implements ListenerSet.Event {

    public final int kind;

    public IndexAction(AnalyticsListener.EventTime pipelineContext, int index, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Kinds 0 to 3 and the default all do the same thing: cast to AnalyticsListener and call
        // getClass, which throws ClassCastException for a listener of another type and
        // NullPointerException for null.
        switch (this.kind) {
            case 0:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            case 1:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            case 2:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            case 3:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
            default:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
        }
    }
}
