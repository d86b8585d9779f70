/*
 * Supplies the bodies of the welcome screen's composable slots as one ContentLambda class, with
 * kind choosing the body. Shared instances live in the companion, and invoke casts its three
 * arguments and forwards them to buttonContent or columnContent. Every body first checks the
 * changed flags so the composer can skip an unchanged group before any strings are loaded or text
 * is drawn.
 */
package app.nux2

import ai.zalvilix.wire.R
import common.Shared
import content.ContentLambda
import resources.ResourceLoader
import runtime.UiComposer
import runtime.UiComposerImpl
import scopes.ColumnContentScope
import scopes.RowContentScope
import text.TextAlignment
import app.ui.theme.AppTextStyles
import theme.ThemeColors
import theme.ThemeLocals
import ui.BaseModifier
import widgets.TextWidgets

class WelcomeContent(
  val kind: Int
) : ContentLambda {
  /**
   * One shared instance per kind. NOT_NOW_BUTTON and NOT_NOW_BUTTON_ALT draw identical content, as
   * do SKIP_BUTTON and SKIP_BUTTON_ALT. LOGO_COLUMN delegates to Shared.CenteredContent, while
   * LOGO_COLUMN_ALT draws the wordmark and subtitle.
   */
  companion object {
    @JvmField
    val NOT_NOW_BUTTON: WelcomeContent = WelcomeContent(0);

    @JvmField
    val RETRY_BUTTON: WelcomeContent = WelcomeContent(1);

    @JvmField
    val LOGO_COLUMN: WelcomeContent = WelcomeContent(2);

    @JvmField
    val SKIP_BUTTON: WelcomeContent = WelcomeContent(3);

    @JvmField
    val SKIP_BUTTON_ALT: WelcomeContent = WelcomeContent(4);

    @JvmField
    val NOT_NOW_BUTTON_ALT: WelcomeContent = WelcomeContent(5);

    @JvmField
    val LOGO_COLUMN_ALT: WelcomeContent = WelcomeContent(6);
  }

  /**
   * p1 is the slot's scope, p2 the composer and p3 the changed flags as a Number. Kinds 0, 1, 3, 4
   * and 5 expect a RowContentScope and every other kind a ColumnContentScope, so a mismatched
   * scope throws ClassCastException. The result is always Unit.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> buttonContent(p1 as RowContentScope, p2 as UiComposer, (p3 as Number).toInt())
      1 -> buttonContent(p1 as RowContentScope, p2 as UiComposer, (p3 as Number).toInt())
      2 -> columnContent(p1 as ColumnContentScope, p2 as UiComposer, (p3 as Number).toInt())
      3 -> buttonContent(p1 as RowContentScope, p2 as UiComposer, (p3 as Number).toInt())
      4 -> buttonContent(p1 as RowContentScope, p2 as UiComposer, (p3 as Number).toInt())
      5 -> buttonContent(p1 as RowContentScope, p2 as UiComposer, (p3 as Number).toInt())
      else -> columnContent(p1 as ColumnContentScope, p2 as UiComposer, (p3 as Number).toInt())
    }
    return Unit
  }

  /**
   * Reached from invoke for kind 2 and for any kind outside 0 to 5.
   */
  fun columnContent(scope: ColumnContentScope, composer: UiComposer, changed: Int) {
    when (kind) {
      2 -> {
        // scope: $this$CenteredColumn
        // skip when the inputs are unchanged
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        Shared.CenteredContent(composer, 0)
        return
      }
      else -> {
        // scope: $this$StyledColumn
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        // Loads the wordmark painter and its content description and passes them to a_2.c with a
        // modifier built from the empty base. It then calls a_2.f with a modifier built with 16,
        // and finally renders the subtitle with AppTextStyles.subtitle and TextAlignment(3).
        var painter = ResourceLoader.loadPainter(R.drawable.artifact_wordmark, composer);
        var wordmarkDescription: String = ResourceLoader.loadString(R.string.welcome_logo_wordmark_content_description, composer);
        var `this$iv` = BaseModifier.EMPTY;
        androidx.compose.foundation.a_2.c(painter, wordmarkDescription, androidx.compose.foundation.layout.d_2.e(`this$iv`, 1.0f), null, null, 0f, null, composer, 392, 120);
        androidx.compose.foundation.layout.a_2.f(androidx.compose.foundation.layout.d_2.f(`this$iv`, 16), composer, 6);
        var subtitle: String = ResourceLoader.loadString(R.string.welcome_logo_subtitle, composer);
        val alignment = TextAlignment(3)
        (composer as UiComposerImpl).readLocal(ThemeLocals.typography)
        TextWidgets.AppText(subtitle, null, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, AppTextStyles.subtitle, composer, 0, 0, 65022);
        return
      }
    }
  }

  /**
   * Kind 0 and the fallback branch render the same not-now label in the theme's secondary color
   * with the button style. Kind 1 renders retry with the button style and TextAlignment(3). Kinds
   * 3 and 4 render skip with a null style and a different final mask.
   */
  fun buttonContent(scope: RowContentScope, composer: UiComposer, changed: Int) {
    when (kind) {
      0 -> {
        // scope: $this$TextButton
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        var value: String = ResourceLoader.loadString(R.string.not_now, composer);
        val impl = composer as UiComposerImpl
        impl.readLocal(ThemeLocals.typography)
        val style = AppTextStyles.button
        // The color is read from ThemeLocals.colors and cast to ThemeColors, so a provided value
        // of another type throws here.
        TextWidgets.AppText(value, null, (impl.readLocal(ThemeLocals.colors) as ThemeColors).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        return
      }
      1 -> {
        // scope: $this$TextButton
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        var value: String = ResourceLoader.loadString(R.string.retry, composer);
        val alignment = TextAlignment(3)
        (composer as UiComposerImpl).readLocal(ThemeLocals.typography)
        TextWidgets.AppText(value, null, 0L, 0L, null, null, null, 0L, null, alignment, 0L, 0, false, 0, 0, null, AppTextStyles.button, composer, 0, 0, 65022);
        return
      }
      3 -> {
        // scope: $this$TextButton
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        TextWidgets.AppText(ResourceLoader.loadString(R.string.skip, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return
      }
      4 -> {
        // scope: $this$TextButton
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        TextWidgets.AppText(ResourceLoader.loadString(R.string.skip, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        return
      }
      else -> {
        // scope: $this$TextButton
        if ((changed and 0x51) == 16) {
          val impl = composer as UiComposerImpl
          if (impl.canSkip()) {
            impl.skipGroup()
            return
          }
        }
        var value: String = ResourceLoader.loadString(R.string.not_now, composer);
        val impl = composer as UiComposerImpl
        impl.readLocal(ThemeLocals.typography)
        val style = AppTextStyles.button
        TextWidgets.AppText(value, null, (impl.readLocal(ThemeLocals.colors) as ThemeColors).secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
        return
      }
    }
  }
}
