/*
 * Draws one of four small feed icons, each a painter resource with a localized content description
 * passed to ImageComposables.icon. The static initializer makes one shared instance per icon, with
 * indexes 0 to 3. invoke dispatches on that index to a private drawing routine. Indexes 0 and 1
 * draw the challenge and poll icons with a modifier from d_2.o; 2 and 3 draw find-friends and
 * search with no modifier and different integer arguments.
 */
package app.feed4;

import ai.zalvilix.wire.R;

import app.compose.ComposeDefaults;
import app.compose.Composer;
import app.compose.ComposerImpl;
import app.compose.CompositionLocalKey;
import app.graphics.Painter;
import app.modifier.ModifierCompanion;
import app.reading.ui.LambdaBase;
import app.resources.ResourceResolver;
import app.ui.content.ImageComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FeedIconRenderer extends LambdaBase implements Function2 {
   public static final FeedIconRenderer CHALLENGE;
   public static final FeedIconRenderer POLL;
   public static final FeedIconRenderer FIND_FRIENDS;
   public static final FeedIconRenderer SEARCH;
   public final int index;

   static {
      // Each instance's index must match the case it reaches in invoke: CHALLENGE 0, POLL 1,
      // FIND_FRIENDS 2, SEARCH 3.
      FeedIconRenderer renderer = new FeedIconRenderer(0);
      CHALLENGE = renderer;
      renderer = new FeedIconRenderer(1);
      POLL = renderer;
      renderer = new FeedIconRenderer(2);
      FIND_FRIENDS = renderer;
      renderer = new FeedIconRenderer(3);
      SEARCH = renderer;
   }

   public FeedIconRenderer(int index) {
      super(2);
      this.index = index;
   }

   private static final void invoke$lambda$0(Composer composer, int changed) {
      // Draws only when the changed flags masked with 0xb differ from 2 or the composer is not
      // skipping. For example, changed 2 while skipping jumps to the group end and draws nothing.
      if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
         CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
         Painter painter = ResourceResolver.painterResource(R.drawable.hash, composer);
         String description = ResourceResolver.stringResource(
            R.string.user_content_link_feed_item_challenge_icon_content_description, composer
         );
         // The hash painter and the challenge description are both resolved through the composer
         // before the icon call. The modifier comes from d_2.o applied to the companion modifier
         // with 14.
         ImageComposables.icon(
            392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 14), painter, description
         );
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   private static final void invoke$lambda$1(Composer composer, int changed) {
      if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
         CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
         Painter painter = ResourceResolver.painterResource(R.drawable.bar_chart, composer);
         String description = ResourceResolver.stringResource(
            R.string.user_content_link_feed_item_poll_icon_content_description, composer
         );
         ImageComposables.icon(
            392, 8, 0L, composer, androidx.compose.foundation.layout.d_2.o(ModifierCompanion.INSTANCE, 14), painter, description
         );
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   private static final void invoke$lambda$2(Composer composer, int changed) {
      if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
         CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
         // Unlike the first two icons, the modifier argument is null here and the leading integers
         // are 8 and 12 instead of 392 and 8.
         ImageComposables.icon(
            8,
            12,
            0L,
            composer,
            null,
            ResourceResolver.painterResource(R.drawable.user_plus, composer),
            ResourceResolver.stringResource(R.string.user_content_link_feed_find_friends_content_description, composer)
         );
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   private static final void invoke$lambda$3(Composer composer, int changed) {
      if ((changed & 0xb) != 2 || !((ComposerImpl) composer).getSkipping()) {
         CompositionLocalKey key = ComposeDefaults.DEFAULT_KEY;
         ImageComposables.icon(8, 12, 0L, composer, null, ResourceResolver.painterResource(R.drawable.search, composer), ResourceResolver.stringResource(R.string.search, composer));
      } else {
         ((ComposerImpl) composer).skipToGroupEnd();
      }
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      int changed = ((Number) changedArg).intValue();
      // Any index other than 0, 1 or 2, not only 3, reaches the search icon through the default
      // branch.
      switch (this.index) {
         case 0:
            invoke$lambda$0(composer, changed);
            return Unit.INSTANCE;
         case 1:
            invoke$lambda$1(composer, changed);
            return Unit.INSTANCE;
         case 2:
            invoke$lambda$2(composer, changed);
            return Unit.INSTANCE;
         default:
            invoke$lambda$3(composer, changed);
            return Unit.INSTANCE;
      }
   }
}
