/*
 * Replays one of three avatar composables with the same captured label, modifier, click handler,
 * color and flags, choosing the composable by kind. The boxed invoke unpacks the composer and
 * integer and forwards them to the typed invoke, which does the drawing.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda extends Lambda implements Function2 {
   public final int changed;
   public final int defaultFlags;
   public final long color;
   public final int kind;
   public final String label;
   public final Modifier modifier;
   public final Function0<Unit> onClick;

   /**
    * kind picks the avatar style for the object's whole life: 0 for emoji, 1 for text, and any
    * other value for a letter avatar.
    */
   public DispatchLambda(
      String label,
      Modifier modifier,
      Function0 onClick,
      long color,
      int changed,
      int defaultFlags,
      int kind
   ) {
      super(2);
      this.kind = kind;
      this.label = label;
      this.modifier = modifier;
      this.onClick = onClick;
      this.color = color;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   /**
    * changedArg is not read. Each branch passes the stored changed flags with bit 0 set (for
    * example 4 becomes 5), plus the stored default flags.
    */
   public final void invoke(Composer composer, int changedArg) {
      int kind = this.kind;
      int changed = this.changed;
      switch (kind) {
         case 0:
            AvatarComponents.EmojiAvatar(
               this.label,
               this.modifier,
               this.onClick,
               this.color,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(changed | 1),
               this.defaultFlags
            );
            return;
         case 1:
            AvatarComponents.TextAvatar(
               this.label,
               this.modifier,
               this.onClick,
               this.color,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(changed | 1),
               this.defaultFlags
            );
            return;
         default:
            AvatarComponents.LetterAvatar(
               this.label,
               this.modifier,
               this.onClick,
               this.color,
               composer,
               RecomposeScopeImplKt.updateChangedFlags(changed | 1),
               this.defaultFlags
            );
            return;
      }
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // All three branches forward the same way, so kind only takes effect inside the typed
      // invoke.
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
