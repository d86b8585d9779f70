/*
 * Declares the composition local that carries the host fragment. Reading it where no value was
 * provided runs NoHostFragment, which throws.
 */
package app.host;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class HostFragmentLocals {
    public static final ProvidableCompositionLocal localHostFragment = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), NoHostFragment.instance);
}
