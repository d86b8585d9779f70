package app.ui.widgets;

import ai.zalvilix.wire.R;

import app.compose.ComposeDefaults;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.font.ColorHolder;
import app.insets.BadgeBoxScope;
import app.resources.ResourceResolver;
import app.text.TextStyle;
import app.ui.content.ColorDefaults;
import app.ui.content.ControlColors;
import app.ui2.ArticleComposablesKt;

/**
 * Shared text sizes, paddings and composable style getters. Sizes come from intToSp as packed
 * values. Each getter opens a replaceable group and must reach end(false) before it returns, so
 * the groups stay balanced.
 */
public abstract class AppTextStyles {
   public static final long bodyLineHeight;
   public static final long bodyFontSize;
   public static final long captionFontSize;
   public static final BadgeBoxScope contentInsets;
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
      // Label, small and hint sizes are all 13 sp but are separate fields, so changing one leaves
      // the others as they are.
      smallFontSize = ArticleComposablesKt.intToSp(13);
      horizontalPadding = 16;
      verticalPadding = 12;
      // Must come after the two padding assignments, because Java rejects reading a blank static
      // final before it is set. Horizontal padding (16) goes in the first and third positions and
      // vertical padding (12) in the second and fourth.
      contentInsets = new BadgeBoxScope(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
      hintFontSize = ArticleComposablesKt.intToSp(13);
      ArticleComposablesKt.packTextUnit(8589934592L, (float) 1.16);
      // Same 24 sp as emphasizedTextStyle, which computes its own size rather than reading this
      // field.
      headlineFontSize = ArticleComposablesKt.intToSp(24);
   }

   /**
    * Body style: caption size (15 sp), primary weight and the text color resource. The group key
    * passed to startReplaceableGroup must differ from the other getters' keys.
    */
   public static final TextStyle primaryTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(1152233512);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      long fontSize = captionFontSize;
      ColorHolder weight = ColorHolder.primaryWeight;
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      TextStyle style;
      style = new TextStyle(
         color, fontSize, weight, null, 0L, null, 0L, null, null, 16777208
      );
      composerImpl.end(false);
      return style;
   }

   /**
    * 12 sp in the secondary gray color with no weight. This size is not one of the shared fields.
    */
   public static final TextStyle secondaryTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-399004800);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      long fontSize = ArticleComposablesKt.intToSp(12);
      long color = ResourceResolver.colorResource(R.color.secondary_gray, composerImpl);
      TextStyle style;
      style = new TextStyle(
         color, fontSize, null, null, 0L, null, 0L, null, null, 16777212
      );
      composerImpl.end(false);
      return style;
   }

   public static final TextStyle emphasizedTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-53085912);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      long fontSize = ArticleComposablesKt.intToSp(24);
      ColorHolder weight = ColorHolder.headlineWeight;
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      TextStyle style;
      style = new TextStyle(
         color, fontSize, weight, null, 0L, null, 0L, null, null, 16777208
      );
      composerImpl.end(false);
      return style;
   }

   /**
    * Returns only the text color, for callers that need the color without a full style.
    */
   public static final long primaryTextColor(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(2044693235);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      long color = ResourceResolver.colorResource(R.color.text, composerImpl);
      composerImpl.end(false);
      return color;
   }

   /**
    * Same 15 sp as primaryTextStyle, but gray and without a weight.
    */
   public static final TextStyle captionTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-924595400);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      long fontSize = captionFontSize;
      long color = ResourceResolver.colorResource(R.color.secondary_gray, composerImpl);
      TextStyle style;
      style = new TextStyle(
         color, fontSize, null, null, 0L, null, 0L, null, null, 16777212
      );
      composerImpl.end(false);
      return style;
   }

   public static final TextStyle labelTextStyle(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(1753318584);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      TextStyle style;
      // Uses the 24 sp headline size together with the label weight.
      style = new TextStyle(0L, headlineFontSize, ColorHolder.labelWeight, null, 0L, null, 0L, null, null, 16777209);
      composerImpl.end(false);
      return style;
   }

   /**
    * ColorDefaults.colors takes its seven colors by position, so reordering the arguments changes
    * which role each color gets without any error.
    */
   public static final ControlColors cardColors(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl) composer;
      composerImpl.startReplaceableGroup(-251889953);
      CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
      ColorDefaults defaults = ColorDefaults.INSTANCE;
      long textColor = ResourceResolver.colorResource(R.color.text, composerImpl);
      long secondTextColor = ResourceResolver.colorResource(R.color.text, composerImpl);
      long strokeColor = ResourceResolver.colorResource(R.color.stroke_light, composerImpl);
      ControlColors colors = ColorDefaults.colors(textColor, secondTextColor,
            ResourceResolver.colorResource(R.color.stroke_light, composerImpl), strokeColor,
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl),
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl),
            ResourceResolver.colorResource(R.color.secondary_gray, composerImpl), composerImpl, 1474454);
      composerImpl.end(false);
      return colors;
   }
}
