/*
 * Single-argument function that reads its argument as a float, discards it and returns Unit.
 * INSTANCE is shared, and an argument that is not a Number throws ClassCastException at the cast.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpFloatSink extends Lambda implements Function1 {
   public static final NoOpFloatSink INSTANCE = new NoOpFloatSink(1);

   public NoOpFloatSink(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object value) {
      ((Number)value).floatValue();
      return Unit.INSTANCE;
   }
}
