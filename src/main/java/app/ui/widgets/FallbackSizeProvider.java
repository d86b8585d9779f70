/*
 * A single shared Function0 that behaves like DefaultSizeProvider: each invoke returns a newly
 * built SizeHolder(0).
 */
package app.ui.widgets;

import kotlin.jvm.internal.Lambda;
import app.ui.unit.SizeHolder;
import kotlin.jvm.functions.Function0;

public final class FallbackSizeProvider extends Lambda implements Function0 {
    public static final FallbackSizeProvider Instance;
    static {
        Instance = new FallbackSizeProvider(0);
    }

    public FallbackSizeProvider(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new SizeHolder(0);
    }
}
