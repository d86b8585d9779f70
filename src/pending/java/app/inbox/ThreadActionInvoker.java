/*
 * Function0 that runs one of the emoji row's no-argument callbacks held in an EmojiRowCallbacks,
 * chosen by mode, and returns Unit.
 */
package app.inbox;

import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * Runs the long-press (mode 0) or overflow callback of the emoji row.
 */
public final class ThreadActionInvoker extends Lambda implements Function0 {
    public final int mode;
    public final EmojiRowCallbacks fragment;

    public ThreadActionInvoker(EmojiRowCallbacks fragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Both switch levels test the same mode, so the result depends only on it: 0 runs
        // longPressRow, and every other value runs overflowClicked.
        switch (mode) {
            case 0: {
                switch (mode) {
                    case 0: {
                        // The callback is read from the EmojiRowCallbacks field at the moment of
                        // the call, not captured at construction.
                        fragment.longPressRow.invoke();
                        break;
                    }
                    default: {
                        fragment.overflowClicked.invoke();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                switch (mode) {
                    case 0: {
                        fragment.longPressRow.invoke();
                        break;
                    }
                    default: {
                        fragment.overflowClicked.invoke();
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
