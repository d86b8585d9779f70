package app.compose;

import ai.zalvilix.wire.models.DiffusionJob;

import app.article2.AccountScreensKt;
import app.commenteditor.ComposeUtils;
import app.diffusion.ImageActions;
import app.functions.ComposeFunction3;
import app.inbox.EmojiRowCallbacks;
import app.ui.ReadRollbackHandler;
import app.ui2.ArticleComposablesKt;
import app.ui3.CommentComposables;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class covers seven composables. kind picks the target in renderContent, and each constructor
 * fills callback, content and arg in the layout that kind's casts expect.
 */
public final class ComposableWrapper extends dl.m_2 implements Function2 {
  public final Object callback;
  public final Object content;
  public final Object arg;
  public final int changed;
  public final int changed1;
  public final boolean flag;
  public final int kind;

  public ComposableWrapper(a6.c_2 painter, String str, Function0 function0, boolean flag, int i, int i2) {
    super(2);
    this.kind = 3;
    this.content = painter;
    this.arg = str;
    this.callback = function0;
    this.flag = flag;
    this.changed = i;
    this.changed1 = i2;
  }

  public ComposableWrapper(String str, boolean flag, ReadRollbackHandler readRollbackHandler, Function1 function1, int i, int i2) {
    super(2);
    this.kind = 5;
    this.callback = str;
    this.flag = flag;
    this.content = readRollbackHandler;
    this.arg = function1;
    this.changed = i;
    this.changed1 = i2;
  }

  public ComposableWrapper(s5.q_2 modifier, s5.d_2 placement, boolean flag, ComposeFunction3 composeFunction3, int i, int i2) {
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
   * Puts a modifier in content. Kinds 3 and 5 cast content to other types, so those kinds need
   * their own constructors.
   */
  public ComposableWrapper(Object obj, s5.q_2 modifier, boolean flag, Object obj2, int i, int i2, int kind) {
    super(2);
    this.kind = kind;
    this.callback = obj;
    this.content = modifier;
    this.flag = flag;
    this.arg = obj2;
    this.changed = i;
    this.changed1 = i2;
  }

  public ComposableWrapper(List list, boolean flag, Function1 function1, s5.q_2 modifier, int i, int i2) {
    super(2);
    this.kind = 4;
    this.callback = list;
    this.flag = flag;
    this.arg = function1;
    this.content = modifier;
    this.changed = i;
    this.changed1 = i2;
  }

  public ComposableWrapper(DiffusionJob diffusionJob, ImageActions imageActions, boolean flag, s5.q_2 modifier, int i, int i2) {
    super(2);
    this.kind = 2;
    this.callback = diffusionJob;
    this.arg = imageActions;
    this.flag = flag;
    this.content = modifier;
    this.changed = i;
    this.changed1 = i2;
  }

  public final void renderContent(h5.m_2 composer, int i) {
    // Kind 6, and any value without a case, falls to the default branch.
    switch (this.kind) {
      case 0:
        // changed is ORed with 1 before each call, so bit 0 is always set: changed 6 passes 7, and
        // 7 stays 7.
        AccountScreensKt.dismissibleContainer((Function0) this.callback, (s5.q_2) this.content, this.flag, (ComposeFunction3) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 1:
        ComposeUtils.emojiRowList((List) this.callback, (s5.q_2) this.content, this.flag, (EmojiRowCallbacks) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 2:
        CommentComposables.JobItemActions((DiffusionJob) this.callback, (ImageActions) this.arg, this.flag, (s5.q_2) this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 3:
        CommentComposables.NuxActionButton((a6.c_2) this.content, (String) this.arg, (Function0) this.callback, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 4:
        ArticleComposablesKt.showChallengeList((List) this.callback, this.flag, (Function1) this.arg, (s5.q_2) this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 5:
        CommentComposables.ReadRow((String) this.callback, this.flag, (ReadRollbackHandler) this.content, (Function1) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      default:
        androidx.compose.foundation.layout.a_2.a((s5.q_2) this.content, (s5.d_2) this.callback, this.flag, (ComposeFunction3) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // Every branch does the same work. obj must be an h5.m_2 and obj2 a Number, or the casts
    // throw.
    switch (this.kind) {
      case 0:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 1:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 2:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 3:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 4:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      case 5:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
      default:
        renderContent((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
  }
}
