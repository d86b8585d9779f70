/*
 * Captures one call to ComposeUtils.listItem, with its two change masks and a default mask, so the
 * call can be run again with a new composer. Texts, flags, the three callbacks, the modifier and
 * the appearance are all passed through as captured. The typed invoke ignores its own changed
 * argument, and the boxed invoke unboxes the int and delegates to it.
 */
package app.widget;

import androidx.compose.runtime.Composer;

import app.commenteditor.ComposeUtils;

import appearance.ItemAppearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import modifier.Modifier2;

public final class ListItemContent extends Lambda implements Function2 {
   public final String $title;
   public final String $subtitle;
   public final String $value;
   public final boolean $switchValue;
   public final String $description;
   public final boolean $enabled;
   public final boolean $selected;
   public final Function0 $onClick;
   public final Function0 $onLongClick;
   public final Function1 $onValueChange;
   public final Modifier2 $modifier;
   public final ItemAppearance $appearance;
   /**
    * The first change mask. Before updateChangedFlags it gets the lowest bit set, so captured 8 is
    * sent as 9.
    */
   public final int $$changed;
   /**
    * The second change mask. It goes through updateChangedFlags without the extra bit, so captured
    * 8 stays 8 going in.
    */
   public final int $$changed1;
   /**
    * The Kotlin default-parameter mask. It is passed unchanged, so each re-run uses the same
    * defaults as the original call.
    */
   public final int $$default;

   public ListItemContent(String title, String subtitle, String value, boolean switchValue, String description, boolean enabled, boolean selected, Function0 onClick, Function0 onLongClick, Function1 onValueChange, Modifier2 modifier, ItemAppearance appearance, int changed, int changed1, int defaults) {
      super(2);
      this.$title = title;
      this.$subtitle = subtitle;
      this.$value = value;
      this.$switchValue = switchValue;
      this.$description = description;
      this.$enabled = enabled;
      this.$selected = selected;
      this.$onClick = onClick;
      this.$onLongClick = onLongClick;
      this.$onValueChange = onValueChange;
      this.$modifier = modifier;
      this.$appearance = appearance;
      this.$$changed = changed;
      this.$$changed1 = changed1;
      this.$$default = defaults;
   }

   /**
    * The changed argument is not used here. Only the captured masks decide what listItem receives.
    */
   public final void invoke(Composer composer, int changed) {
      ComposeUtils.listItem(
         this.$title,
         this.$subtitle,
         this.$value,
         this.$switchValue,
         this.$description,
         this.$enabled,
         this.$selected,
         this.$onClick,
         this.$onLongClick,
         this.$onValueChange,
         this.$modifier,
         this.$appearance,
         composer,
         ComposeUtils.updateChangedFlags(this.$$changed | 1),
         ComposeUtils.updateChangedFlags(this.$$changed1),
         this.$$default
      );
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
