/*
 * Captures every argument of one AvatarRing call, so the ring avatar can be drawn again later from
 * just a composer and a flags value.
 */
package app.ui.widgets;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.Modifier;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends Lambda implements Function2 {
   public final int changed;
   public final int defaultFlags;
   public final Function2 content;
   public final boolean enabled;
   public final Modifier modifier;
   public final Function0<Unit> onClick;
   public final long ringColor;
   public final BorderStroke shape;

   public ComposableContentLambda(
      Modifier modifier,
      Function0 onClick,
      long ringColor,
      BorderStroke shape,
      boolean enabled,
      Function2 content,
      int changed,
      int defaultFlags
   ) {
      super(2);
      this.modifier = modifier;
      this.onClick = onClick;
      this.ringColor = ringColor;
      this.shape = shape;
      this.enabled = enabled;
      this.content = content;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The incoming flags value is unboxed and ignored. The stored changed flags get their lowest
      // bit set before updateChangedFlags, so a stored 0 becomes 1 and 6 becomes 7. All other
      // captured values go back unchanged.
      AvatarComponents.AvatarRing(
         this.modifier,
         this.onClick,
         this.ringColor,
         this.shape,
         this.enabled,
         this.content,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
         this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
