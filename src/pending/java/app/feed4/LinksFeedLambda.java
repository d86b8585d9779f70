/*
 * Supplies three composable content blocks for the links feed fragment, chosen by kind and sharing
 * the fragment and a LazyListState. Kind 0 passes both to o_2.B. Kind 1 starts an effect running
 * an AnimateFeedScrollCoroutine. Other kinds pass the fragment's impression tracker and the list
 * state to ApiClient.trackWithList. The typed renderContent does the work; the boxed invoke only
 * casts and forwards.
 */
package app.feed4;

import ai.zalvilix.wire.usercontent.links.feed.LinksFeedFragment;

import app.carousel.layout.LazyListState;
import app.compose.ComposeDefaults;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.compose.EffectHandler;
import app.executor.ApiClient;
import app.feed.ImpressionTracker;
import app.reading.ui.LambdaBase;
import app.viewtracking.ComponentVisibilityObserver;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinksFeedLambda extends LambdaBase implements Function2 {
   public final LinksFeedFragment fragment;
   public final int kind;
   public final LazyListState state;

   public LinksFeedLambda(LinksFeedFragment fragment, LazyListState state, int kind) {
      super(2);
      this.kind = kind;
      this.fragment = fragment;
      this.state = state;
   }

   public final void renderContent(Composer composer, int changed) {
      switch (this.kind) {
         case 0:
            // Each branch draws unless its changed flags masked with 0xb equal 2 while the
            // composer is skipping; then it skips to the group end. For example, changed 6 masks
            // to 2 and may skip, while changed 3 masks to 3 and always draws.
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               io.ktor.utils.io.o_2.B(this.fragment, this.state, composer, 8);
               return;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
            break;
         case 1:
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               // launchedEffect receives the visibility observer and a new scroll coroutine bound
               // to the fragment and list state. The coroutine's last constructor argument is
               // null.
               EffectHandler
                  .launchedEffect(
                     (ComponentVisibilityObserver) this.fragment.visibilityObserver.getValue(),
                     new AnimateFeedScrollCoroutine(this.fragment, this.state, null),
                     composer
                  );
               return;
            }

            ((ComposerImpl) composer).skipToGroupEnd();
            break;
         default:
            if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
               CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
               // The tracker is read from the fragment each time this branch runs, and cast to
               // ImpressionTracker before use.
               ApiClient.trackWithList((ImpressionTracker) this.fragment.impressionTracker.getValue(), this.state, composer, 8);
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
