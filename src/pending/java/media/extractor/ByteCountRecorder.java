/*
 * Event that adds one load's byte counts to per-key running totals held by the listener; the key
 * comes from the listener's keySource applied to the request's timeline and media source.
 */
package media.extractor;

import common.Timeline;
import source.MediaSource;
import util.TaskAction;

public final class ByteCountRecorder implements TaskAction {

    public final int kind;

    public final int bytesRead;

    public final long bytesTotal;

    public final Context2 request;

    public ByteCountRecorder(Context2 pipelineContext, int bytesRead, long bytesTotal, long totalRequests, int kind) {
        this.kind = kind;
        this.request = pipelineContext;
        this.bytesRead = bytesRead;
        this.bytesTotal = bytesTotal;
    }

    @Override
    public final void invoke(Object callbackHolder) {
        // Kind 0 only checks the listener is non-null; every other kind records bytes.
        switch (this.kind) {
            case 0:
                ((CallbackHolder) callbackHolder).getClass();
                break;
            default: {
                KeySelector keySelector = (KeySelector) ((CallbackHolder) callbackHolder);
                keySelector.getClass();
                Context2 request = this.request;
                MediaSource mediaSource = request.mediaSource;
                // Requests without a media source are not counted under any key.
                if (mediaSource != null) {
                    Timeline timeline = request.timeline;
                    String key = keySelector.keySource.keyFor(timeline, mediaSource);
                    Long previousBytesTotal = (Long) keySelector.totalBytesByKey.get(key);
                    Long previousBytesRead = (Long) keySelector.readBytesByKey.get(key);
                    // Absent keys start from zero: a stored total of 100 plus bytesTotal 50 stores
                    // 150; the int bytesRead is widened to long before it is added.
                    keySelector.totalBytesByKey.put(key,
                                      (previousBytesTotal != null ? previousBytesTotal : 0L) + this.bytesTotal);
                    keySelector.readBytesByKey.put(key,
                                      (previousBytesRead != null ? previousBytesRead : 0L) + this.bytesRead);
                }
                break;
            }
        }
    }
}
