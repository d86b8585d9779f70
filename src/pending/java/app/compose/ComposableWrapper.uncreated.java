// Parts of ComposableWrapper that no code creates yet; they wait here until their composables exist.
// (kind 1: ComposeUtils.emojiRowList and app.inbox.EmojiRowCallbacks exist nowhere; kinds 2, 3, 5: CommentComposables.JobItemActions,
// NuxActionButton and ReadRow exist nowhere, app.diffusion.ImageActions waits in src/pending.) Their imports, constructors of kinds 3, 5, 2:
import ai.zalvilix.wire.models.DiffusionJob;
import app.diffusion.ImageActions;
import app.inbox.EmojiRowCallbacks;
import app.ui.ReadRollbackHandler;
import app.ui3.CommentComposables;
  /**
   * Kind 3 keeps a painter in content, a label in arg, a click callback in callback and a flag.
   * Case 3 of renderContent reads them back from those same slots for NuxActionButton.
   */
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

  /**
   * Kind 5 fills the shared slots in another layout: callback holds the String, content holds the
   * handler and arg holds the Function1. Each kind's layout must match its case in renderContent,
   * or the casts there throw ClassCastException.
   */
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

  /**
   * Kind 2 puts the job in callback, the actions in arg and the modifier in content, matching the
   * casts in case 2.
   */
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
// Branches of renderContent(), switch (this.kind):
      case 1:
        /**
         * Each case sets the lowest bit of changed before updateChangedFlags and passes changed1
         * unaltered. For example, a stored changed of 4 is handed over as 5.
         */
        ComposeUtils.emojiRowList((List) this.callback, (s5.q_2) this.content, this.flag, (EmojiRowCallbacks) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 2:
        CommentComposables.JobItemActions((DiffusionJob) this.callback, (ImageActions) this.arg, this.flag, (s5.q_2) this.content, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 3:
        CommentComposables.NuxActionButton((a6.c_2) this.content, (String) this.arg, (Function0) this.callback, this.flag, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
      case 5:
        CommentComposables.ReadRow((String) this.callback, this.flag, (ReadRollbackHandler) this.content, (Function1) this.arg, composer, ComposeUtils.updateChangedFlags(this.changed | 1), this.changed1);
        break;
