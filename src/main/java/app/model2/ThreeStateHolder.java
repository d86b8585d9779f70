/*
 * Groups three Compose snapshot states that are read and written separately, and each triggers
 * recomposition only when a new value is not structurally equal to the old one.
 */
package app.model2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class ThreeStateHolder {
    public final MutableState<Object> firstFlow;
    public final MutableState<Object> secondFlow;
    public final MutableState<Object> thirdFlow;

    /**
     * All three fields start from the same empty list and structural-equality policy.
     */
    public ThreeStateHolder() {
        // One instance can be shared by all three because Kotlin's emptyList is read-only.
        Object emptyList = kotlin.collections.CollectionsKt.emptyList();
        SnapshotMutationPolicy<Object> policy = SnapshotStateKt.structuralEqualityPolicy();
        this.firstFlow = SnapshotStateKt.mutableStateOf(emptyList, policy);
        this.secondFlow = SnapshotStateKt.mutableStateOf(emptyList, policy);
        this.thirdFlow = SnapshotStateKt.mutableStateOf(emptyList, policy);
    }
}
