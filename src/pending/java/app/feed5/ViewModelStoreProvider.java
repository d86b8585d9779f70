package app.feed5;

import androidx.lifecycle.r1_2;
import androidx.lifecycle.s1_2;

import app.reading.ui.LambdaBase;
import app.util.lazy.LazyValue;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the store of a lazily resolved owner.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Function0 {

    public final LazyValue lazyOwner;
    public final int index;

    public ViewModelStoreProvider(LazyValue lazyOwner0, int index) {
        this.index = index;
        this.lazyOwner = lazyOwner0;
        super(0);
    }

    @Override
    public final Object invoke() {
        // All branches are identical, so the index has no effect on the result.
        switch (index) {
            case 0: {
                return getViewModelStore();
            }
            case 1: {
                return getViewModelStore();
            }
            case 2: {
                return getViewModelStore();
            }
            case 3: {
                return getViewModelStore();
            }
            default: {
                return getViewModelStore();
            }
        }
    }

    /**
     * Returns the store of the lazily resolved owner.
     */
    public final r1_2 getViewModelStore() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            default: {
                // The owner is read from the lazy value on each call and cast to the owner type,
                // and C() is called on each invocation; a value of another type throws
                // ClassCastException.
                return ((s1_2) lazyOwner.getValue()).C();
            }
        }
    }
}
