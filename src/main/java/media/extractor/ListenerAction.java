/*
 * ListenerSet event built from an event time, a format and a decoder reuse evaluation, of which
 * only kind is stored; the set calls invoke once per listener.
 */
package media.extractor;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

public final class ListenerAction implements ListenerSet.Event {

    public final int kind;

    public ListenerAction(AnalyticsListener.EventTime pipelineContext, Format format, DecoderReuseEvaluation player, int kind) {
        this.kind = kind;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Kind 0 and every other value take the same path, a cast to AnalyticsListener and
        // getClass, which throws for a null or wrongly typed listener.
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
