package media.extractor;

import collect.Builders;
import collect.Iterator2;
import collect.List2;
import collect.Map2;
import collect.MapBuilder;
import collect.RegularList;
import common.Player;
import common.Timeline;
import common.Window2;
import player.PlayerImpl;
import runtime.ComposeRuntime;
import source.MediaSource;
import util.Util;

/**
 * Picks the media source matching the player's current position and keeps a timeline for each
 * tracked source in pending.
 */
public final class SourceSelector {

    public final Window2 player;

    public List2 sources;

    public Map2 pending;

    public MediaSource currentSource;

    public MediaSource nextSource;

    public MediaSource previousSource;

    public SourceSelector(Window2 player) {
        this.player = player;
        Iterator2 emptyIterator = List2.EMPTY_ITERATOR;
        this.sources = RegularList.EMPTY;
        this.pending = Map2.EMPTY;
    }

    public static MediaSource selectSource(Player player, List2 candidates, MediaSource primary, Window2 fallback) {
        PlayerImpl internal = (PlayerImpl) player;
        Timeline timeline = internal.getCurrentTimeline();
        int index = internal.getCurrentPeriodIndex();
        // An empty timeline gives a null uid, which no source uid equals, so nothing matches.
        Object currentUid = timeline.isEmpty()
                ? null
                : timeline.getUidOfPeriod(index);
        // Computed only outside ads. The receiver getPeriod(index, fallback) is evaluated before
        // the arguments, so fallback is read after getPeriod has received it. For example, 5000 ms
        // becomes 5,000,000 us before the window offset is subtracted.
        int adGroupIndex = (!internal.isPlayingAd() && !timeline.isEmpty())
                ? timeline.getPeriod(index, fallback).getAdGroupIndexForPositionUs(Util.msToUs(internal.getCurrentPosition()) - fallback.getPositionInWindowUs())
                : -1;
        // The first match in list order wins.
        for (int i = 0; i < candidates.size(); i++) {
            MediaSource candidate = (MediaSource) candidates.get(i);
            if (matchesSource(candidate, currentUid, internal.isPlayingAd(), internal.getCurrentAdGroupIndex(), internal.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
                return candidate;
            }
        }

        // primary is consulted only when the candidate list is empty.
        if (candidates.isEmpty() && primary != null && matchesSource(primary, currentUid, internal.isPlayingAd(), internal.getCurrentAdGroupIndex(), internal.getCurrentAdIndexInAdGroup(), adGroupIndex)) {
            return primary;
        }
        return null;
    }

    public static boolean matchesSource(MediaSource source, Object currentUid, boolean isPlayingAd, int currentAdGroupIndex, int currentAdIndexInAdGroup, int currentAdGroupIndexFromPeriod) {
        boolean matches = source.uid.equals(currentUid);
        // During an ad, both ad indices must match. Otherwise the source must not be an ad, and
        // its next ad group must equal the one at the position.
        return (matches && ((isPlayingAd && source.adGroupIndex == currentAdGroupIndex && source.adIndexInAdGroup == currentAdIndexInAdGroup) || (!isPlayingAd && source.adGroupIndex == -1 && source.nextAdGroupIndex == currentAdGroupIndexFromPeriod)));
    }

    public final void addSource(MapBuilder builder, MediaSource source, Timeline timeline) {
        if (source == null) {
            return;
        }

        // Sources still in the current timeline take that timeline. Others keep their earlier
        // pending timeline, or are dropped if they have none.
        if (timeline.getIndexOfPeriod(source.uid) != -1) {
            builder.put(source, timeline);
            return;
        }

        Timeline sourceTimeline = (Timeline) this.pending.get(source);
        if (sourceTimeline != null) {
            builder.put(source, sourceTimeline);
        }
    }

    public final void updateSources(Timeline currentTimeline) {
        MapBuilder builder = Builders.mapBuilder();

        // With no list, previous, next and current are each added once, skipping duplicates.
        if (this.sources.isEmpty()) {
            addSource(builder, this.previousSource, currentTimeline);

            if (!ComposeRuntime.areEqual(this.nextSource, this.previousSource)) {
                addSource(builder, this.nextSource, currentTimeline);
            }

            if (!ComposeRuntime.areEqual(this.currentSource, this.previousSource)
                    && !ComposeRuntime.areEqual(this.currentSource, this.nextSource)) {
                addSource(builder, this.currentSource, currentTimeline);
            }
        } else {
            for (int i = 0; i < this.sources.size(); i++) {
                addSource(builder, (MediaSource) this.sources.get(i), currentTimeline);
            }

            // current is added even when it is missing from the list.
            if (!this.sources.contains(this.currentSource)) {
                addSource(builder, this.currentSource, currentTimeline);
            }
        }

        // pending is rebuilt from scratch on each call, not merged.
        this.pending = builder.build();
    }
}
