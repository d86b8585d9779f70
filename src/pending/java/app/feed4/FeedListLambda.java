/*
 * Captures every argument of a ScreenScaffold call, so the scaffold can be redrawn later from a
 * composer alone. These are the feed model, its state flow, the refresh, load and error callbacks,
 * the header, the footer and the scoped content.
 */
package app.feed4;

import app.channels.FeedStateFlow;
import app.commenteditor.ComposeUtils;
import app.compose.Composer;
import app.functions.ScopedContent;
import app.reading.ui.LambdaBase;
import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeedListLambda extends LambdaBase implements Function2 {
   public final int changed;
   public final Function2 footer;
   public final Function2 header;
   public final ScopedContent modifier;
   public final Function2 onError;
   public final Function2 onLoad;
   public final Function1 onRefresh;
   public final UserPostFeedModel source;
   public final FeedStateFlow state;

   public FeedListLambda(
      UserPostFeedModel source,
      FeedStateFlow state,
      Function1 onRefresh,
      Function2 onLoad,
      Function2 onError,
      Function2 header,
      ScopedContent modifier,
      Function2 footer,
      int changed
   ) {
      super(2);
      this.source = source;
      this.state = state;
      this.onRefresh = onRefresh;
      this.onLoad = onLoad;
      this.onError = onError;
      this.header = header;
      this.modifier = modifier;
      this.footer = footer;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Number) changedArg).intValue();
      // The incoming flags are unboxed and dropped. The scaffold receives the stored changed flags
      // with bit 0 set through ComposeUtils.updateChangedFlags (for example 8 becomes 9), and
      // every other value exactly as captured.
      ArticleComposablesKt.ScreenScaffold(
         this.source,
         this.state,
         this.onRefresh,
         this.onLoad,
         this.onError,
         this.header,
         this.modifier,
         this.footer,
         composer,
         ComposeUtils.updateChangedFlags(this.changed | 1)
      );
      return Unit.INSTANCE;
   }
}
