/*
 * Holds shared text sizes, paddings and composable style getters for the app's widgets. The static
 * initializer computes the sizes and paddings once, when the class is first used. Each getter
 * casts the composer to ComposerImpl, opens a replaceable group under its own fixed key, resolves
 * color resources through that composer, builds a TextStyle, color or ControlColors, and closes
 * the group before returning. The start and end calls therefore stay paired on every path.
 */
package app.ui.widgets;

import ai.zalvilix.wire.R;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import app.compat.ComposeBridges;
import app.resources.ResourceResolver;
import app.ui.content.ColorDefaults;
import app.ui.content.ControlColors;
import app.ui2.ArticleComposablesKt;

public abstract class AppTextStyles {
   public static final long bodyLineHeight;
   public static final long bodyFontSize;
   public static final long captionFontSize;
   public static final PaddingValues contentInsets;
   public static final long headlineFontSize;
   public static final long hintFontSize;
   public static final long labelFontSize;
   public static final long smallFontSize;
   public static final float horizontalPadding;
   public static final float verticalPadding;

   static {
      // the first argument is the packed unit type of the value
      bodyLineHeight = ArticleComposablesKt.packTextUnit(8589934592L, (float) 1.57);
      bodyFontSize = ArticleComposablesKt.intToSp(17);
      captionFontSize = ArticleComposablesKt.intToSp(15);
      labelFontSize = ArticleComposablesKt.intToSp(13);
      // Label and small sizes are both 13 sp, as is hintFontSize below. Each is its own value, so
      // changing one leaves the others alone.
      smallFontSize = ArticleComposablesKt.intToSp(13);
      horizontalPadding = 16;
      verticalPadding = 12;
      // Both paddings are assigned above because contentInsets reads them, giving the arguments
      // 16, 12, 16, 12 in order.
      contentInsets = ComposeBridges.paddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      hintFontSize = ArticleComposablesKt.intToSp(13);
      ArticleComposablesKt.packTextUnit(8589934592L, (float) 1.16);
      headlineFontSize = ArticleComposablesKt.intToSp(24);
   }

   public static final TextStyle primaryTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(1152233512);
      // Uses the 15 sp caption size with medium weight in the text color, so editing
      // captionFontSize changes this style too.
      long fontSize = captionFontSize;
      FontWeight weight = FontWeight.Companion.getMedium();
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      TextStyle style;
      style = ComposeBridges.textStyle(
         color, fontSize, weight, 16777208
      );
      composerImpl.endReplaceableGroup();
      return style;
   }

   public static final TextStyle secondaryTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-399004800);
      // The 12 sp size is built on each call rather than read from a field, and no font weight is
      // passed.
      long fontSize = ArticleComposablesKt.intToSp(12);
      long color = ResourceResolver.colorResource(R.color.secondary_gray, composerImpl);
      TextStyle style;
      style = ComposeBridges.textStyle(
         color, fontSize, null, 16777212
      );
      composerImpl.endReplaceableGroup();
      return style;
   }

   public static final TextStyle emphasizedTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-53085912);
      // Builds 24 sp directly, the same value as headlineFontSize. Keeping them equal needs both
      // edited.
      long fontSize = ArticleComposablesKt.intToSp(24);
      FontWeight weight = FontWeight.Companion.getBold();
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      TextStyle style;
      style = ComposeBridges.textStyle(
         color, fontSize, weight, 16777208
      );
      composerImpl.endReplaceableGroup();
      return style;
   }

   public static final long primaryTextColor(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(2044693235);
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      composerImpl.endReplaceableGroup();
      return color;
   }

   public static final TextStyle captionTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-924595400);
      long fontSize = captionFontSize;
      // Same 15 sp size as primaryTextStyle, but in secondary gray with no weight.
      long color = ResourceResolver.colorResource(R.color.secondary_gray, composerImpl);
      TextStyle style;
      style = ComposeBridges.textStyle(
         color, fontSize, null, 16777212
      );
      composerImpl.endReplaceableGroup();
      return style;
   }

   public static final TextStyle labelTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(1753318584);
      TextStyle style;
      // No resource is resolved here. The color argument is the literal 0L, and the size is
      // headlineFontSize (24 sp) with semibold weight, so this style does not follow the text
      // color resource.
      style = ComposeBridges.textStyle(0L, headlineFontSize, FontWeight.Companion.getSemiBold(), 16777209);
      composerImpl.endReplaceableGroup();
      return style;
   }

   public static final ControlColors cardColors(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-251889953);
      ColorDefaults defaults = ColorDefaults.INSTANCE;
      long textColor = ResourceResolver.colorResource(R.color.text, composerImpl);
      long secondTextColor = ResourceResolver.colorResource(R.color.text, composerImpl);
      long strokeColor = ResourceResolver.colorResource(R.color.stroke_light, composerImpl);
      // The seven colors go in this order: text twice, stroke_light twice, then secondary_gray
      // three times. The third and fourth are the same resource, one resolved inline and one
      // through strokeColor.
      ControlColors colors = ColorDefaults.colors(textColor, secondTextColor,
            ResourceResolver.colorResource(R.color.stroke_light, composerImpl), strokeColor,
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl),
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl),
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl), composerImpl, 1474454);
      composerImpl.endReplaceableGroup();
      return colors;
   }
}
