/*
 * Composable body that draws nothing. It takes the composer and the changed flags; when the flags
 * masked with 81 equal 16 and the composer is skipping, it jumps to the group end. In every case
 * it returns Unit.
 */
package app.callbacks3;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class NoOpComposable extends Lambda<Object> implements Function3<Object, Object, Object, Object> {
  public static final NoOpComposable INSTANCE = new NoOpComposable(3);

  public NoOpComposable(int i) {
    super(i);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    ((Number) obj).intValue();
    Composer composer = (Composer) obj2;
    if ((((Number) obj3).intValue() & 81) == 16 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
