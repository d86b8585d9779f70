/*
 * Renders one part of a ShareSheet when invoked with a Composer. which picks renderSheet for 0,
 * renderHeader for 1 and renderOptions for 2, and any other value, such as 7 or -1, gives
 * renderFooter.
 */
package app.share;

import ai.zalvilix.wire.sharing.ShareSheet;

import runtime.Composer;
import app.commenteditor.ComposeUtils;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareSheetContent extends LambdaBase implements Function2 {
  public final int which;
  public final ShareSheet sheet;
  public final int changed;

  public ShareSheetContent(final ShareSheet sheet, final int changed, final int which) {
    super(2);
    this.which = which;
    this.sheet = sheet;
    this.changed = changed;
  }

  public final void render(final Composer composer, final int flags) {
    switch (this.which) {
      case 0:
        // Every branch passes the same flag word: changed with bit 1 set, run through
        // updateChangedFlags.
        this.sheet.renderSheet(composer, ComposeUtils.updateChangedFlags(1 | this.changed));
        return;
      case 1:
        this.sheet.renderHeader(composer, ComposeUtils.updateChangedFlags(1 | this.changed));
        return;
      case 2:
        this.sheet.renderOptions(composer, ComposeUtils.updateChangedFlags(1 | this.changed));
        return;
      default:
        this.sheet.renderFooter(composer, ComposeUtils.updateChangedFlags(1 | this.changed));
        return;
    }
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    final Composer composer = (Composer)p1;

// p2 must be a Number, and it is unboxed before render is called.
this.render(composer, ((Number)p2).intValue());
return Unit.INSTANCE;
  }
}
