/*
 * Holds reading stats in Compose snapshot state, so readers recompose when statsState gets a value
 * that is not structurally equal to the old one.
 */
package app.model2;

import ai.zalvilix.wire.models.ReadingStats;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * Both fields start from a null value with the same structural-equality policy.
 */
public final class ReadingStatsHolder {
    public final MutableState<Object> statsState;
    public final MutableState<Object> bufferedStats;

    public ReadingStatsHolder() {
        SnapshotMutationPolicy<Object> policy = SnapshotStateKt.structuralEqualityPolicy();
        statsState = SnapshotStateKt.mutableStateOf(null, policy);
        bufferedStats = SnapshotStateKt.mutableStateOf(null, policy);
    }

    /**
     * Returns null until statsState is written, and a value of another type stored there makes the
     * cast throw.
     */
    public final ReadingStats getStats() {
        return (ReadingStats) this.statsState.getValue();
    }
}
