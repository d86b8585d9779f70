/*
 * No-argument callback for a message row that calls ThreadFragment.openProfileSheet with the
 * captured fragment and the row model's authorId, then returns Unit.
 */
package app.inbox;

import ai.zalvilix.wire.threads.ThreadFragment;
import app.reading.ui.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/*
 * Opens the profile sheet of the message author; both modes do the same.
 */
public final class ThreadFragmentAction extends Lambda implements Function0 {
    public final int mode;
    public final ThreadFragment fragment;
    /**
     * The author id is read from this row model when the callback runs, not when it is built.
     */
    public final MessageRowModel state;

    public ThreadFragmentAction(ThreadFragment fragment, MessageRowModel state, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every path through the two switches ends in the same openProfileSheet call, for any mode
        // value.
        switch (mode) {
            case 0: {
                switch (mode) {
                    case 0: {
                        // openProfileSheet is static and takes the fragment explicitly, so the
                        // fragment field stays referenced for as long as this callback exists.
                        ThreadFragment.openProfileSheet(fragment, state.authorId);
                        break;
                    }
                    default: {
                        ThreadFragment.openProfileSheet(fragment, state.authorId);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                switch (mode) {
                    case 0: {
                        ThreadFragment.openProfileSheet(fragment, state.authorId);
                        break;
                    }
                    default: {
                        ThreadFragment.openProfileSheet(fragment, state.authorId);
                        break;
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
