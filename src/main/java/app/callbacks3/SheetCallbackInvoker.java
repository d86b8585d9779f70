/*
 * Zero-argument callback that forwards to one of the host fragment's sheet callbacks, chosen by
 * mode.
 */
package app.callbacks3;

import ai.zalvilix.wire.common.navigation.BottomSheetHostFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetCallbackInvoker extends Lambda implements Function0 {
  public final int mode;
  public final BottomSheetHostFragment fragment;

  public SheetCallbackInvoker(BottomSheetHostFragment bottomSheetHostFragment, int i) {
    super(0);
    this.mode = i;
    this.fragment = bottomSheetHostFragment;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    // Mode 0 runs onPrimaryAction and any other value runs onSecondaryAction. sheetCallbacks is
    // read at each call, not when this object is built.
    switch (this.mode) {
      case 0:
        this.fragment.sheetCallbacks.onPrimaryAction.invoke();
        return Unit.INSTANCE;
      default:
        this.fragment.sheetCallbacks.onSecondaryAction.invoke();
        return Unit.INSTANCE;
    }
  }
}
