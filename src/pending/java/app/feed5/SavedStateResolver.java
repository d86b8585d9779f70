/*
 * Resolves a SavedStateBundle from a lazily produced owner, and every index takes the same path.
 * Each call reads the lazy value again and casts it to s1_2. When the value is also an
 * androidx.lifecycle.o_2, the result of its u() is returned; otherwise SavedStateBundles.EMPTY is
 * returned.
 */
package app.feed5;

import androidx.lifecycle.s1_2;

import app.reading.ui.LambdaBase;
import app.state.saved.SavedStateBundle;
import app.state.saved.SavedStateBundles;
import app.util.lazy.LazyValue;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that resolves the {@link SavedStateBundle} of a lazily resolved owner.
 */
public final class SavedStateResolver extends LambdaBase implements Function0 {

    public final LazyValue lazyOwner;
    public final int index;

    public SavedStateResolver(LazyValue lazyOwner0, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner0;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            default: {
                return resolveSavedState();
            }
        }
    }

    /**
     * Returns the owner's bundle when the owner provides one, else {@link SavedStateBundles#EMPTY}.
     */
    public final SavedStateBundle resolveSavedState() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            default: {
                s1_2 _owner = (s1_2) lazyOwner.getValue();
                // A null owner fails the instanceof test and so yields EMPTY; a non-null value
                // that is not an s1_2 throws ClassCastException at the cast above.
                androidx.lifecycle.o_2 _savedStateOwner = _owner instanceof androidx.lifecycle.o_2 ? (androidx.lifecycle.o_2) _owner : null;
                return _savedStateOwner != null ? _savedStateOwner.u() : SavedStateBundles.EMPTY;
            }
        }
    }
}
