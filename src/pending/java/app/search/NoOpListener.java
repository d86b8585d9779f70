package app.search;

import h5.DisposableEffectResult;

/**
 * Effect result with nothing to release. dispose does nothing.
 */
public final class NoOpListener implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
