/*
 * Captures all arguments of one CommentComposables.renderFeedbackOverlay call for a post card.
 * These are the post, its user, whether actions show, the open and share callbacks, the action
 * handler, the modifier, the like state, two timestamps and the flags. Invoking it with a composer
 * redraws the overlay with exactly those values.
 */
package app.feed4;

import ai.zalvilix.wire.models.User;
import ai.zalvilix.wire.models.UserContentPost;

import app.commenteditor.ComposeUtils;
import app.compose.Composer;
import app.modifier.Modifier;
import app.reading.ui.LambdaBase;
import app.ui3.CommentComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PostCardLambda extends LambdaBase implements Function2 {
   public final int changed;
   public final int defaultFlags;
   public final long createdAt;
   public final boolean isLiked;
   public final PostActionHandler menu;
   public final Modifier modifier;
   public final Function0<Unit> onOpen;
   public final Function0<Unit> onShare;
   public final UserContentPost post;
   public final boolean showActions;
   public final long updatedAt;
   public final User user;

   public PostCardLambda(
      UserContentPost post,
      User user,
      boolean showActions,
      Function0 onOpen,
      Function0 onShare,
      PostActionHandler menu,
      Modifier modifier,
      boolean isLiked,
      long createdAt,
      long updatedAt,
      int changed,
      int defaultFlags
   ) {
      // The constructor only copies the values and performs no checks, so a null post or user
      // reaches the overlay as is.
      super(2);
      this.post = post;
      this.user = user;
      this.showActions = showActions;
      this.onOpen = onOpen;
      this.onShare = onShare;
      this.menu = menu;
      this.modifier = modifier;
      this.isLiked = isLiked;
      this.createdAt = createdAt;
      this.updatedAt = updatedAt;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The caller's flags are unboxed and ignored. The stored changed flags are sent with bit 0
      // set, so 0 becomes 1, and the default flags pass unchanged.
      CommentComposables.renderFeedbackOverlay(
         this.post,
         this.user,
         this.showActions,
         this.onOpen,
         this.onShare,
         this.menu,
         this.modifier,
         this.isLiked,
         this.createdAt,
         this.updatedAt,
         composer,
         ComposeUtils.updateChangedFlags(this.changed | 1),
         this.defaultFlags
      );
      return Unit.INSTANCE;
   }
}
