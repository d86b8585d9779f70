/*
 * Wraps one of three composable calls as a two-argument function that Compose can invoke. The call
 * is picked by kind, and invoke casts its arguments and forwards them to renderContent. The
 * constructors fill shared Object fields whose meaning depends on kind: kind 0 reads callback as a
 * Function0 for dismissibleContainer, kind 4 reads it as the list for showChallengeList, and every
 * other kind reads it as the Alignment for BoxWithConstraints.
 */
package app.compose;


import app.article2.AccountScreensKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import app.ui2.ArticleComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper extends kotlin.jvm.internal.Lambda implements Function2 {
  /**
   * Holds a Function0, a List or an Alignment, depending on kind. renderContent casts it, so a
   * kind that does not match the stored types throws ClassCastException.
   */
  public final Object callback;
  public final Object content;
  public final Object arg;
  public final int changed;
  public final int changed1;
  public final boolean flag;
  /**
   * Selects the branch in renderContent. Only 0 and 4 have their own calls; any other value,
   * including the 6 set by the first constructor, reaches BoxWithConstraints.
   */
  public final int kind;

  public ComposableWrapper(androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment placement, boolean flag, Function3 composeFunction3, int i, int i2) {
    super(2);
    this.kind = 6;
    this.content = modifier;
    this.callback = placement;
    this.flag = flag;
    this.arg = composeFunction3;
    this.changed = i;
    this.changed1 = i2;
  }

  /**
   * The caller chooses kind here. For kind 0, obj must be a Function0 and obj2 a Function3. A kind
   * other than 0 or 4 routes to BoxWithConstraints, which then needs obj to be an Alignment.
   */
  public ComposableWrapper(Object obj, androidx.compose.ui.Modifier modifier, boolean flag, Object obj2, int i, int i2, int kind) {
    super(2);
    this.kind = kind;
    this.callback = obj;
    this.content = modifier;
    this.flag = flag;
    this.arg = obj2;
    this.changed = i;
    this.changed1 = i2;
  }

  public ComposableWrapper(List list, boolean flag, Function1 function1, androidx.compose.ui.Modifier modifier, int i, int i2) {
    super(2);
    this.kind = 4;
    this.callback = list;
    this.flag = flag;
    this.arg = function1;
    this.content = modifier;
    this.changed = i;
    this.changed1 = i2;
  }

  /**
   * Every branch passes updateChangedFlags(changed | 1), so bit 0 is set before the update; for
   * example, changed 6 goes in as 7. changed1 is forwarded as stored.
   */
  public final void renderContent(androidx.compose.runtime.Composer composer, int i) {
    switch (this.kind) {
      case 0:
        AccountScreensKt.dismissibleContainer((Function0) this.callback, (androidx.compose.ui.Modifier) this.content, this.flag, (Function3) this.arg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 4:
        ArticleComposablesKt.showChallengeList((List) this.callback, this.flag, (Function1) this.arg, (androidx.compose.ui.Modifier) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      default:
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints((androidx.compose.ui.Modifier) this.content, (androidx.compose.ui.Alignment) this.callback, this.flag, (Function3) this.arg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        break;
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Every branch does the same work. obj must be an androidx.compose.runtime.Composer and obj2 a Number, or the casts
    // throw.
    switch (this.kind) {
      case 0:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 1:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 2:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 3:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 4:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 5:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      default:
        renderContent((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
  }
}
