/*
 * Wraps a Counter in a no-argument callable that answers a yes-or-no question about its count. The
 * count is read again on every invoke, and the mode chooses the comparison.
 */
package app.feed.article;

import app.reading.ui.LambdaBase;

import app.runtime.Counter;
import app.runtime.CounterImpl;

import kotlin.jvm.functions.Function0;

public final class CountPredicate extends LambdaBase implements Function0 {
    public final int mode;
    public final Counter subject;

    public CountPredicate(Counter counter, int mode) {
        super(0);
        this.mode = mode;
        this.subject = counter;
    }

    // Mode 0 checks for exactly one, any other mode for more than one.
    public final Boolean compareCount() {
        switch (this.mode) {
            case 0:
                // The cast requires a CounterImpl. A count of 0 yields false in both modes.
                return Boolean.valueOf(((CounterImpl) this.subject).count() == 1);
            default:
                return Boolean.valueOf(((CounterImpl) this.subject).count() > 1);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return compareCount();
            default:
                return compareCount();
        }
    }
}
