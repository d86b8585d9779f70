/*
 * Captures one call to ArticleComposablesKt.verifiedBadgeLabel, with its change and default masks,
 * so the call can be run again with a new composer. The typed invoke ignores its own changed
 * argument. It sets the lowest bit of the captured flags and passes them through
 * ComposeUtils.updateChangedFlags. The default mask goes through as captured, and the boxed invoke
 * unboxes and delegates.
 */
package app.text2;

import androidx.compose.runtime.Composer;

import app.commenteditor.ComposeUtils;

import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import text.LabelStyle;

public final class TextContent extends Lambda implements Function2 {
   public final boolean $isExpanded;
   public final String $text;
   public final float $fontSize;
   public final int $maxLines;
   public final int $overflow;
   public final long $lineHeight;
   public final LabelStyle $textStyle;
   public final int $options;
   /**
    * The original change flags. For example, 4 is sent as 5 after the lowest bit is set.
    */
   public final int $$changed;
   /**
    * The Kotlin default-parameter mask from the original call. It is passed through unchanged, so
    * each re-run uses the same defaults.
    */
   public final int $$default;

   public TextContent(boolean isExpanded, String text, float fontSize, int maxLines, int overflow, long lineHeight, LabelStyle textStyle, int options, int changed, int defaults) {
      super(2);
      this.$isExpanded = isExpanded;
      this.$text = text;
      this.$fontSize = fontSize;
      this.$maxLines = maxLines;
      this.$overflow = overflow;
      this.$lineHeight = lineHeight;
      this.$textStyle = textStyle;
      this.$options = options;
      this.$$changed = changed;
      this.$$default = defaults;
   }

   /**
    * The changed argument is not used here. Only captured values reach verifiedBadgeLabel.
    */
   public final void invoke(Composer composer, int changed) {
      ArticleComposablesKt.verifiedBadgeLabel(
         this.$isExpanded,
         this.$text,
         this.$fontSize,
         this.$maxLines,
         this.$overflow,
         this.$lineHeight,
         this.$textStyle,
         this.$options,
         composer,
         ComposeUtils.updateChangedFlags(this.$$changed | 1),
         this.$$default
      );
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
