/*
 * Replays an AvatarOutline call with a captured modifier, color and flags, in the
 * composer-and-flags function shape. Two constructors take the color and modifier in swapped order
 * so either order can build it. The second always sets kind to 0.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda extends Lambda implements Function2 {
   public final int changed;
   public final int defaultFlags;
   public final long color;
   public final int kind;
   public final Modifier modifier;

   public SwitchLambda(long color, Modifier modifier, int changed, int defaultFlags, int kind) {
      super(2);
      this.kind = kind;
      this.color = color;
      this.modifier = modifier;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   public SwitchLambda(Modifier modifier, long color, int changed, int defaultFlags) {
      super(2);
      this.kind = 0;
      this.modifier = modifier;
      this.color = color;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * Only kind 0 has a case here. It draws the outline with the stored changed flags with bit 0
    * set (2 becomes 3) and the stored default flags, and does not read the passed flags.
    */
   public final void invoke(Composer composer, int changedArg) {
      int kind = this.kind;
      int changed = this.changed;
      switch (kind) {
         case 0:
            AvatarComponents.AvatarOutline(
               this.modifier, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags
            );
            return;
      }
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch forwards identically to the typed invoke.
      switch (this.kind) {
         case 0:
            invoke((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         case 1:
            invoke((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         default:
            invoke((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
      }
   }
}
