/*
 * Composable icon bodies for a sheet's top bar, shared as two instances chosen by index. BACK_ICON
 * draws the chevron_left drawable tinted with the icon_primary color. CLOSE_ICON, like any index
 * other than 0, draws the x drawable together with the close string. Both load their resources
 * through the composer and skip their body when the flags and composer allow it.
 */
package app.callbacks3;

import ai.zalvilix.wire.R;

import app.reading.ui.LambdaBase;
import app.ui.content.ImageComposables;

import graphics.Painter;

import composeruntime.ComposeDefaults;
import composeruntime.Composer;
import composeruntime.ComposerImpl;
import composeruntime.CompositionLocalKey;

import resources.ResourceResolver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetTopBarIcon extends LambdaBase implements Function2 {
  public static final SheetTopBarIcon BACK_ICON;
  public static final SheetTopBarIcon CLOSE_ICON;
  /**
   * 0 selects the back chevron, and every other value falls through to the close icon.
   */
  public final int index;

  static {
    SheetTopBarIcon sheetTopBarIcon = new SheetTopBarIcon(0);
    BACK_ICON = sheetTopBarIcon;
    SheetTopBarIcon sheetTopBarIcon2 = new SheetTopBarIcon(1);
    CLOSE_ICON = sheetTopBarIcon2;
  }

  public SheetTopBarIcon(int i) {
    super(2);
    this.index = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.index) {
      case 0:
        Composer composer = (Composer) obj;
        // Renders unless the flags masked with 11 equal 2 while the composer is skipping; in that
        // case it jumps to the group end.
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer).isSkipping()) {
          CompositionLocalKey compositionLocalKey = ComposeDefaults.defaultKey;
          Painter painter = ResourceResolver.loadPainter(R.drawable.chevron_left, composer);
          // The back icon passes null in the last position, where the close icon passes its loaded
          // close string.
          ImageComposables.icon(56, 4, ResourceResolver.loadColor(R.color.icon_primary, composer), composer, null, painter, null);
        } else {
          ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !((ComposerImpl) composer2).isSkipping()) {
          CompositionLocalKey compositionLocalKey2 = ComposeDefaults.defaultKey;
          // No color resource is loaded here, and 0L is passed in the color position instead.
          ImageComposables.icon(8, 12, 0L, composer2, null, ResourceResolver.loadPainter(R.drawable.x, composer2), ResourceResolver.loadString(R.string.close, composer2));
        } else {
          ((ComposerImpl) composer2).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
