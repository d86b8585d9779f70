/*
 * Draws a clickable surface whose click calls onDismiss. Its colors come from the ThemeColors2
 * value provided under SocialActionButton.SmallLocalTextStyle, and it is filled with an
 * ExpandableContent built from the visible flag, header, elevation and body.
 */
package app.ui.widgets;

import app.commenteditor.ComposeUtils;
import app.compose.ComposeDefaults;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.compose.LocalValueKey;
import app.modifier.Modifier;
import app.reading.ui.LambdaBase;
import app.ui.theme.SocialActionButton;
import app.ui.theme.ThemeColors2;
import app.ui.content.SurfaceComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarLambda extends LambdaBase implements Function2 {
   public final Function2 body;
   public final float elevation;
   public final Function2 header;
   public final Modifier modifier;
   public final Function0<Unit> onDismiss;
   public final boolean visible;

   public TopBarLambda(
      Function0 onDismiss,
      Modifier modifier,
      boolean visible,
      Function2 header,
      float elevation,
      Function2 body
   ) {
      super(2);
      this.onDismiss = onDismiss;
      this.modifier = modifier;
      this.visible = visible;
      this.header = header;
      this.elevation = elevation;
      this.body = body;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Drawing happens unless the changed flags masked with 0xb equal 2 while the composer is
      // skipping. For example, changed 2 while skipping goes straight to skipToGroupEnd.
      if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
         CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
         LocalValueKey colorsKey = SocialActionButton.SmallLocalTextStyle;
         ComposerImpl composerImpl = (ComposerImpl) composer;
         // The same composition local is read twice, once for the content color and once for the
         // background color. clickableSurface takes them background first, then content.
         long contentColor = ((ThemeColors2) composerImpl.consume(colorsKey)).contentColor;
         long backgroundColor = ((ThemeColors2) composerImpl.consume(colorsKey)).backgroundColor;
         Function0 onDismiss = this.onDismiss;
         Modifier modifier = this.modifier;
         float elevation = this.elevation;
         Function2 body = this.body;
         boolean visible = this.visible;
         Function2 header = this.header;
         // The inner content is wrapped by ComposeUtils.composableLambda under a fixed key, and
         // the ExpandableContent holds the values captured at this invoke.
         SurfaceComposables.clickableSurface(
            onDismiss,
            modifier,
            null,
            null,
            backgroundColor,
            contentColor,
            null,
            ComposeUtils.composableLambda(composer, 1741064634, new ExpandableContent(visible, header, elevation, body)),
            composer,
            12582912,
            76
         );
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}
