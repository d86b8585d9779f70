/*
 * A disposable effect result whose dispose does nothing, so leaving the effect triggers no
 * cleanup.
 */
package app.search;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpListener implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
