/*
 * Zero-argument factory whose invoke builds a default value picked by variant: a fresh
 * LazyListState, Kotlin's Unit, or a new snapshot mutable state holding null. The five shared
 * constants cover variants 0 to 4, so callers can pass one as a Function0 without allocating a
 * provider. Every call except variant 1 returns a new object, so two invokes never share the same
 * state instance.
 */
package app.feed3;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Variant 0: each invoke gives a new LazyListState at item 0 with scroll offset 0.
     */
    public static final DefaultValueProvider ZERO_STATE = new DefaultValueProvider(0);
    public static final DefaultValueProvider UNIT_STATE = new DefaultValueProvider(1);
    /**
     * Variants 2, 3 and 4 behave alike, each yielding a new state that holds null.
     */
    public static final DefaultValueProvider EMPTY_STATE = new DefaultValueProvider(2);
    public static final DefaultValueProvider LOADING_STATE = new DefaultValueProvider(3);
    public static final DefaultValueProvider IDLE_STATE = new DefaultValueProvider(4);
    // Selects which value this provider creates.
    public final int variant;

    public DefaultValueProvider(int variant) {
        super(0);
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // With structural equality, a write that is equals() to the current value is not treated
        // as a change.
        SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
        int variant = this.variant;
        // Any variant other than 0 and 1, including numbers outside 0 to 4, ends in a null-holding
        // state, because every inner branch builds the same thing.
        switch (variant) {
            case 0:
                return new LazyListState(0, 0);
            case 1:
                return Unit.INSTANCE;
            case 2:
                switch (variant) {
                    case 2:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    case 3:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    default:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                }
            case 3:
                switch (variant) {
                    case 2:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    case 3:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    default:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                }
            default:
                switch (variant) {
                    case 2:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    case 3:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                    default:
                        return SnapshotStateKt.mutableStateOf(null, policy);
                }
        }
    }
}
