/*
 * ListenerSet event carrying an event time, a boolean and a kind code, of which only kind is
 * stored; the set calls invoke once per listener.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class FlagAction implements ListenerSet.Event {

    public final int kind;

    public FlagAction(int kind, AnalyticsListener.EventTime pipelineContext, boolean flag) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Kinds 0, 1, 2 and every other value run the same cast and getClass, which throws
        // ClassCastException for a non-AnalyticsListener and NullPointerException for null.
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
            default:
                ((AnalyticsListener) callbackHolder).getClass();
                break;
        }
    }
}
