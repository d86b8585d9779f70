/*
 * Singleton one-argument Kotlin lambda whose invoke casts its argument to a Compose Offset and
 * returns Unit, with no other effect.
 */
package animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OffsetObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final OffsetObserver INSTANCE = new OffsetObserver(1);

    public OffsetObserver(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.Offset packed = (androidx.compose.ui.geometry.Offset) obj;
        return Unit.INSTANCE;
    }
}
