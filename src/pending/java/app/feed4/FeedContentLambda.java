/*
 * Supplies three composable content blocks for the links feed fragment, chosen by kind and sharing
 * the fragment and a captured ConfigStore. Kind 0 hands both to o_2.C. Kind 1 starts an effect
 * with a LinksFeedScrollJob. Any other kind passes the fragment's impression tracker and the store
 * to ApiClient.trackWithConfig. The boxed invoke only unpacks its arguments and forwards them to
 * renderContent.
 */
package app.feed4;

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment;

import app.compose.ComposeDefaults;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.compose.EffectHandler;
import app.config.ConfigStore;
import app.executor.ApiClient;
import app.feed.ImpressionTracker;
import app.reading.ui.LambdaBase;
import app.strategy.StrategyType;
import app.viewtracking.ComponentVisibilityObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedContentLambda extends LambdaBase implements Function2 {
   public final LinksFeedFragment fragment;
   public final int kind;
   public final ConfigStore state;

   public FeedContentLambda(LinksFeedFragment fragment, ConfigStore state, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
      this.state = state;
   }

   public final void renderContent(Composer composer, int changed) {
      switch (this.kind) {
         case 0:
            // Each branch draws unless the changed flags masked with 0xb equal 2 while the
            // composer is skipping; in that case it skips to the group end. For example, changed 6
            // masks to 2 and skips when skipping is on, while changed 1 masks to 1 and always
            // draws.
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               StrategyType strategy = ConfigStore.DEFAULT_STRATEGY;
               io.ktor.utils.io.o_2.C(this.fragment, this.state, composer, 72);
               return;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
            break;
         case 1:
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               // The effect receives the fragment's visibility observer and a new
               // LinksFeedScrollJob built from the fragment and store, with a null third
               // constructor argument.
               EffectHandler
                  .launchedEffect(
                     (ComponentVisibilityObserver) this.fragment.visibilityObserver.getValue(),
                     new LinksFeedScrollJob(this.fragment, this.state, null),
                     composer
                  );
               return;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
            break;
         default:
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               ImpressionTracker value = (ImpressionTracker) this.fragment.impressionTracker.getValue();
               StrategyType strategy = ConfigStore.DEFAULT_STRATEGY;
               ApiClient.trackWithConfig(value, this.state, composer, 72);
               return;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0:
            this.renderContent((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         case 1:
            this.renderContent((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
         default:
            this.renderContent((Composer) composerArg, ((Number) changedArg).intValue());
            return Unit.INSTANCE;
      }
   }
}
