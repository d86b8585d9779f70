package app.model2;

import ai.zalvilix.wire.models.ReadingStats;

import h5.q1_2;
import h5.t3_2;

import pd.c_2;

/**
 * Both fields start from a null value with the same t3_2.a policy.
 */
public final class ReadingStatsHolder {
    public final q1_2 statsState;
    public final q1_2 bufferedStats;

    public ReadingStatsHolder() {
        t3_2 policy = t3_2.a;
        statsState = c_2.r2(null, policy);
        bufferedStats = c_2.r2(null, policy);
    }

    /**
     * Casting null succeeds, so callers must allow for a null result here.
     */
    public final ReadingStats getStats() {
        return (ReadingStats) this.statsState.getValue();
    }
}
