/*
 * Shared one-argument function that casts its input to TypeNode and returns TypeNodes.convert of
 * it. An input that is not a TypeNode throws ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import types.TypeNode;
import types.TypeNodes;

public final class StateMapper extends Lambda implements Function1 {
   public static final StateMapper INSTANCE = new StateMapper(1);

   public StateMapper(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object input) {
      return TypeNodes.convert((TypeNode)input);
   }
}
