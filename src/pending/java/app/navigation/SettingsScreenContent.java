/*
 * Composable content for the settings screen, built as two nested kinds that share one fragment.
 * Kind 0 shows the fragment's current settingsScreen value through NavigatorHost.show with
 * DefaultTheme.THEME. Any other kind provides StyleOption(0) under NavigatorLocals.LOCAL and hands
 * a new kind-0 instance, wrapped by ComposeUtils.composableLambda, to ComposeUtils.provideLocals.
 * Both kinds skip to the group end instead of rendering when the flags and composer allow it.
 */
package app.navigation;

import ai.zalvilix.wire.settings.SettingsScreenFragment;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

import app.commenteditor.ComposeUtils;

import compose.ComposeDefaults;
import compose.CompositionLocalKey;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import routing.NavigatorHost;
import routing.NavigatorLocals;

import strategy.StrategyType;

import style.StyleDefaults;
import style.StyleOption;

public final class SettingsScreenContent extends Lambda implements Function2 {
   public final int kind;
   /**
    * Shared with the inner kind-0 instance, so both kinds read the same settingsScreen state.
    */
   public final SettingsScreenFragment fragment;

   public SettingsScreenContent(SettingsScreenFragment fragment, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
   }

   public final void render(Composer composer, int changed) {
      SettingsScreenFragment fragment = this.fragment;
      switch(this.kind) {
      case 0:
         // Skip only when nothing changed and the composer allows skipping.
         if ((changed & 11) != 2 || !((ComposerImpl)composer).getSkipping()) {
            CompositionLocalKey key = ComposeDefaults.KEY;
            // Reads settingsScreen at render time, so each pass shows its current value.
            NavigatorHost.show((SettingsScreen)fragment.settingsScreen.getValue(), null, null, null, DefaultTheme.THEME, composer, 24576, 14);
            return;
         }

         ((ComposerImpl)composer).skipToGroupEnd();
         break;
      default:
         if ((changed & 11) != 2 || !((ComposerImpl)composer).getSkipping()) {
            CompositionLocalKey key = ComposeDefaults.KEY;
            ProvidedValue[] values = new ProvidedValue[1];
            ProvidableCompositionLocal local = NavigatorLocals.LOCAL;
            StrategyType strategy = StyleDefaults.STRATEGY;
            values[0] = local.provides(new StyleOption(0));
            // The inner content is a fresh kind-0 instance over the same fragment, so it takes the
            // NavigatorHost path.
            ComposeUtils.provideLocals(values, ComposeUtils.composableLambda(composer, -157368090, new SettingsScreenContent(fragment, 0)), composer, 56);
            return;
         }

         ((ComposerImpl)composer).skipToGroupEnd();
      }

   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // Both kinds unbox the flags the same way, and render does the split by kind.
      switch(this.kind) {
      case 0:
         this.render((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      default:
         this.render((Composer)composer, ((Number)changed).intValue());
         return Unit.INSTANCE;
      }
   }
}
