/*
 * Five shared zero-argument callbacks that differ only by index. The first four do nothing and
 * return Unit, while invoking CLOSE throws.
 */
package app.callbacks3;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetNoOpCallback extends Lambda implements Function0 {
  public static final SheetNoOpCallback CANCEL;
  public static final SheetNoOpCallback CLOSE;
  public static final SheetNoOpCallback CONFIRM;
  public static final SheetNoOpCallback DISMISS;
  public static final SheetNoOpCallback RESET;
  /**
   * Set by the static block: DISMISS 0, CANCEL 1, CONFIRM 2, RESET 3, CLOSE 4.
   */
  public final int index;

  static {
    SheetNoOpCallback sheetNoOpCallback = new SheetNoOpCallback(0);
    DISMISS = sheetNoOpCallback;
    SheetNoOpCallback sheetNoOpCallback2 = new SheetNoOpCallback(1);
    CANCEL = sheetNoOpCallback2;
    SheetNoOpCallback sheetNoOpCallback3 = new SheetNoOpCallback(2);
    CONFIRM = sheetNoOpCallback3;
    SheetNoOpCallback sheetNoOpCallback4 = new SheetNoOpCallback(3);
    RESET = sheetNoOpCallback4;
    SheetNoOpCallback sheetNoOpCallback5 = new SheetNoOpCallback(4);
    CLOSE = sheetNoOpCallback5;
  }

  public SheetNoOpCallback(int i) {
    super(0);
    this.index = i;
  }

  @Override
  public final Object invoke() {
    switch (this.index) {
      case 0:
        return Unit.INSTANCE;
      case 1:
        return Unit.INSTANCE;
      case 2:
        return Unit.INSTANCE;
      case 3:
        return Unit.INSTANCE;
      // Index 4, and any value above 3, reaches this branch, so invoking CLOSE raises
      // IllegalStateException with the message No navigator found!
      default:
        throw new IllegalStateException("No navigator found!".toString());
    }
  }
}
