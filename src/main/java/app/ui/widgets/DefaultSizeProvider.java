/*
 * A single shared zero-argument function that builds a new SizeHolder(0) on every call, so callers
 * never receive the same holder instance twice.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import app.ui.unit.SizeHolder;
import kotlin.jvm.functions.Function0;

public final class DefaultSizeProvider extends Lambda implements Function0 {
    public static final DefaultSizeProvider Instance;
    static {
        Instance = new DefaultSizeProvider(0);
    }

    public DefaultSizeProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new SizeHolder(0);
    }
}
