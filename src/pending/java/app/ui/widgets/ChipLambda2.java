/*
 * Replays one ComposableRenderer.placeholder call with a captured modifier, width, height and
 * flags whenever it is invoked with a composer.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.compose.Composer;
import app.modifier.Modifier;
import app.reading.ui.LambdaBase;
import app.shapes.ComposableRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChipLambda2 extends LambdaBase implements Function2 {
   public final int changed;
   public final int defaultFlags;
   public final float height;
   public final Modifier modifier;
   public final float width;

   public ChipLambda2(Modifier modifier, float width, float height, int changed, int defaultFlags) {
      super(2);
      this.modifier = modifier;
      this.width = width;
      this.height = height;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // Only the stored flags matter here. changed gets bit 0 set, so 2 becomes 3, and the default
      // flags pass through untouched.
      ComposableRenderer.placeholder(
         this.modifier, this.width, this.height, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
