/*
 * Declares a static composition local whose default comes from NullLazyValue, so it reads null
 * unless a value is provided.
 */
package app.state2;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class NullStateHolder {
    public static final ProvidableCompositionLocal nullState = CompositionLocalKt.staticCompositionLocalOf(NullLazyValue.INSTANCE);
}
