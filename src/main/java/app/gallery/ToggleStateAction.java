/*
 * Zero-argument callback that writes to a MutableState according to the index given at
 * construction. Indices 0 through 7 run toggle and return Unit. Any other index leaves the state
 * untouched and returns its value cast to List, so instances built with such an index must hold a
 * list.
 */
package app.gallery;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleStateAction extends Lambda implements Function0 {
    public final int index;
    public final MutableState state;

    public ToggleStateAction(MutableState state, int index) {
        super(0);
        this.index = index;
        this.state = state;
    }

    public final void toggle() {
        int index = this.index;
        MutableState state = this.state;
        // Index 0 flips the current Boolean and needs the state to hold a non-null Boolean, or the
        // unboxing throws. Index 5 sets true. Indices 1 to 4 and 6 set false, and so does the
        // default branch. Index 7, for example, reaches only the default branch here, so it clears
        // the flag.
        switch (index) {
            case 0:
                state.setValue(!(Boolean) state.getValue());
                return;
            case 1:
                state.setValue(Boolean.FALSE);
                return;
            case 2:
                state.setValue(Boolean.FALSE);
                return;
            case 3:
                state.setValue(Boolean.FALSE);
                return;
            case 4:
                state.setValue(Boolean.FALSE);
                return;
            case 5:
                state.setValue(Boolean.TRUE);
                return;
            case 6:
                state.setValue(Boolean.FALSE);
                return;
            default:
                state.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                toggle();
                return Unit.INSTANCE;
            case 1:
                toggle();
                return Unit.INSTANCE;
            case 2:
                toggle();
                return Unit.INSTANCE;
            case 3:
                toggle();
                return Unit.INSTANCE;
            case 4:
                toggle();
                return Unit.INSTANCE;
            case 5:
                toggle();
                return Unit.INSTANCE;
            case 6:
                toggle();
                return Unit.INSTANCE;
            case 7:
                toggle();
                return Unit.INSTANCE;
            default:
                // Other indices read the held list instead of toggling.
                return (List) state.getValue();
        }
    }
}
