/*
 * ListenerSet event that the set calls once per registered listener; of the event time, exception
 * and kind given to the constructor, only kind is stored.
 */
package media.extractor;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ErrorAction implements ListenerSet.Event {

    public final int kind;

    public ErrorAction(AnalyticsListener.EventTime pipelineContext, Exception exception, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Every branch casts the listener to AnalyticsListener and calls getClass, so a listener
        // of another type raises ClassCastException and a null one raises NullPointerException.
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
