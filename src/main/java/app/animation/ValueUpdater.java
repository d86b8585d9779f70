/*
 * Callback that keeps a running float position in a FloatRef shared with its creator. Each delta
 * is subtracted from that position, and the new value is passed to a wrapped callback. The boxed
 * invoke unboxes the delta and delegates to the float overload.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ValueUpdater extends Lambda implements Function1 {
   public final int kind;
   /**
    * A shared box, so every call adds up and the creator sees the same position.
    */
   public final Ref.FloatRef $position;
   public final Function1 $getCurrent;

   public ValueUpdater(Ref.FloatRef position, Function1 getCurrent, int kind) {
      super(1);
      this.kind = kind;
      this.$position = position;
      this.$getCurrent = getCurrent;
   }

   // Subtracts the delta from the shared position and reports the new value.
   public final void invoke(float delta) {
      otherKinds: {
         // Kinds 0 and 1 and all other kinds end in the same subtraction and callback, so kind
         // does not change the result.
         switch(this.kind) {
         case 0:
            break;
         case 1:
            break;
         default:
            break otherKinds;
         }

         Function1 callback = this.$getCurrent;
         Ref.FloatRef position = this.$position;
         // For example, position 10 and delta 3 store 7 and pass 7 to the callback.
         callback.invoke(position.element -= delta);
         return;
      }

      Function1 callback = this.$getCurrent;
      Ref.FloatRef position = this.$position;
      callback.invoke(position.element -= delta);
   }

   @Override
   public final Object invoke(Object delta) {
      this.invoke(((Number)delta).floatValue());
      return Unit.INSTANCE;
   }
}
