/*
 * A Compose state starting at null, where writes equal by equals() do not count as changes.
 */
package app.session2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

public final class SessionHolder {

    public final MutableState<Object> session = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
}
