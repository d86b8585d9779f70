package app.callbacks3;

import app.reading.ui.LambdaBase;

import functions.ComposeFunction3;

import composeruntime.ComposeDefaults;
import composeruntime.Composer;
import composeruntime.ComposerImpl;
import composeruntime.CompositionLocalKey;

import kotlin.Unit;

/**
 * Three-argument content that draws nothing. The first argument must be a Number but is otherwise
 * ignored.
 */
public final class NoOpComposable extends LambdaBase implements ComposeFunction3 {
  public static final NoOpComposable INSTANCE = new NoOpComposable(3);

  public NoOpComposable(int i) {
    super(i);
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    ((Number) obj).intValue();
    Composer composer = (Composer) obj2;
    // Skips only when the masked change bits equal 16 and the composer is skipping; otherwise
    // nothing is emitted.
    if ((((Number) obj3).intValue() & 81) == 16 && ((ComposerImpl) composer).isSkipping()) {
      ((ComposerImpl) composer).skipToGroupEnd();
    } else {
      CompositionLocalKey compositionLocalKey = ComposeDefaults.defaultKey;
    }
    return Unit.INSTANCE;
  }
}
