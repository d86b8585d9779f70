/*
 * Captures the arguments of one SettingsScreen.renderContent call, so that call can be run again
 * later with a new composer. The two-argument invoke unboxes the int and delegates to the typed
 * overload.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SettingsItemContent extends Lambda implements Function2 {
   public final boolean $checked;
   public final boolean $enabled;
   public final boolean $expanded;
   public final String $label;
   /**
    * These are the change flags from the original call, and every re-run uses them instead of the
    * value passed to invoke.
    */
   public final int $modifierFlags;
   public final boolean $selected;
   public final boolean $visible;
   public final SettingsScreen model;

   public SettingsItemContent(SettingsScreen model, String label, boolean enabled, boolean checked, boolean visible, boolean expanded, boolean selected, int modifierFlags) {
      super(2);
      this.model = model;
      this.$label = label;
      this.$enabled = enabled;
      this.$checked = checked;
      this.$visible = visible;
      this.$expanded = expanded;
      this.$selected = selected;
      this.$modifierFlags = modifierFlags;
   }

   /**
    * The changed parameter is not used here. Only the captured fields reach renderContent.
    */
   public final void invoke(Composer composer, int changed) {
      // OR-ing 1 sets the lowest bit before updateChangedFlags processes the flags. For example,
      // captured flags 6 become 7.
      SettingsScreen.renderContent(
         this.model,
         this.$label,
         this.$enabled,
         this.$checked,
         this.$visible,
         this.$expanded,
         this.$selected,
         composer,
         RecomposeScopeImplKt.updateChangedFlags(this.$modifierFlags | 1)
      );
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
