/*
 * Finds which media period id among tracked candidates matches the period the player is in now,
 * and keeps a map from tracked ids to the timeline each resolves in. selectSource and
 * matchesSource are static and read only their arguments. updateSources rebuilds pending from the
 * previous, next and current ids or from the sources list, calling addSource for each. addSource
 * reads the old pending map, so the builder must be complete before pending is replaced.
 */
package media.extractor;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.source.MediaSource;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.UnmodifiableIterator;

public final class SourceSelector {

    public final Timeline.Period player;

    /**
     * Ordered ids to track; when empty, updateSources falls back to the previous, next and current
     * ids.
     */
    public ImmutableList sources;

    /**
     * Id-to-timeline map rebuilt by updateSources; an id whose period is missing from the new
     * timeline keeps its earlier timeline from here.
     */
    public ImmutableMap pending;

    public MediaSource.MediaPeriodId currentSource;

    public MediaSource.MediaPeriodId nextSource;

    public MediaSource.MediaPeriodId previousSource;

    public SourceSelector(Timeline.Period player) {
        this.player = player;
        UnmodifiableIterator emptyIterator = ImmutableList.of().iterator();
        this.sources = ImmutableList.of();
        this.pending = ImmutableMap.of();
    }

    /**
     * Candidates are tested in list order and the first match wins; primary is tried only when the
     * list is empty, and null is returned otherwise. fallback is scratch space that getPeriod
     * fills before its window offset is read.
     */
    public static MediaSource.MediaPeriodId selectSource(Player player, ImmutableList candidates, MediaSource.MediaPeriodId primary, Timeline.Period fallback) {
        Player internal = (Player) player;
        Timeline timeline = internal.getCurrentTimeline();
        int index = internal.getCurrentPeriodIndex();
        // With an empty timeline the uid is null, so no candidate with a non-null period uid can
        // match.
        Object currentUid = timeline.isEmpty()
                ? null
                : timeline.getUidOfPeriod(index);
        // Period position is window position minus the period's offset in the window: 5000 ms
        // becomes 5,000,000 us, and with an offset of 1,000,000 us the lookup is at 4,000,000 us.
        // While an ad plays this is -1, and matchesSource compares ad indices instead.
        int adGroupIndex = (!internal.isPlayingAd() && !timeline.isEmpty())
                ? timeline.getPeriod(index, fallback).getAdGroupIndexAfterPositionUs(Util.msToUs(internal.getCurrentPosition()) - fallback.getPositionInWindowUs())
                : -1;
        for (int i = 0; i < candidates.size(); i++) {
            MediaSource.MediaPeriodId candidate = (MediaSource.MediaPeriodId) candidates.get(i);
            if (matchesSource(candidate, currentUid, internal.isPlayingAd(), internal.getCurrentAdGroupIndex(), internal.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }

        if (candidates.isEmpty() && primary != null && matchesSource(primary, currentUid, internal.isPlayingAd(), internal.getCurrentAdGroupIndex(), internal.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
            return primary;
        }
        return null;
    }

    public static boolean matchesSource(MediaSource.MediaPeriodId source, Object currentUid, boolean isPlayingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int currentAdGroupIndexFromPeriod) {
        boolean matches = source.periodUid.equals(currentUid);
        // During an ad, both ad indices must match. Otherwise the source must not be an ad, and
        // its next ad group must equal the one after the position.
        return (matches && ((isPlayingAd && source.adGroupIndex == currentAdGroupIndex && source.adIndexInAdGroup == currentAdIndexInAdGroup) || (!isPlayingAd && source.adGroupIndex == -1 && source.nextAdGroupIndex == currentAdGroupIndexFromPeriod)));
    }

    /**
     * An id whose period uid is in the new timeline maps to it; otherwise its earlier mapping from
     * pending is carried over; if neither applies the id is dropped. Null ids are skipped.
     */
    public final void addSource(ImmutableMap.Builder builder, MediaSource.MediaPeriodId source, Timeline timeline) {
        if (source == null) {
            return;
        }

        if (timeline.getIndexOfPeriod(source.periodUid) != -1) {
            builder.put(source, timeline);
            return;
        }

        Timeline sourceTimeline = (Timeline) this.pending.get(source);
        if (sourceTimeline != null) {
            builder.put(source, sourceTimeline);
        }
    }

    public final void updateSources(Timeline currentTimeline) {
        ImmutableMap.Builder builder = ImmutableMap.builder();

        // The equality checks keep one id from being put twice, since ImmutableMap.Builder.build
        // rejects duplicate keys; for the same reason sources must hold no repeated id.
        if (this.sources.isEmpty()) {
            addSource(builder, this.previousSource, currentTimeline);

            if (!Util.areEqual(this.nextSource, this.previousSource)) {
                addSource(builder, this.nextSource, currentTimeline);
            }

            if (!Util.areEqual(this.currentSource, this.previousSource)
                    && !Util.areEqual(this.currentSource, this.nextSource)) {
                addSource(builder, this.currentSource, currentTimeline);
            }
        } else {
            for (int i = 0; i < this.sources.size(); i++) {
                addSource(builder, (MediaSource.MediaPeriodId) this.sources.get(i), currentTimeline);
            }

            // current is added after the list only when the list lacks it; a null current is
            // skipped by addSource.
            if (!this.sources.contains(this.currentSource)) {
                addSource(builder, this.currentSource, currentTimeline);
            }
        }

        this.pending = builder.build();
    }
}
