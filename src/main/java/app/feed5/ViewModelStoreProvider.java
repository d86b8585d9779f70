package app.feed5;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that returns the store of a lazily resolved owner.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    public final Lazy lazyOwner;
    public final int index;

    public ViewModelStoreProvider(Lazy lazyOwner0, int index) {
        super(0);
        this.index = index;
        this.lazyOwner = lazyOwner0;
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
    public final ViewModelStore getViewModelStore() {
        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            default: {
                // The owner is read from the lazy value on each call and cast to the owner type,
                // and getViewModelStore() is called on each invocation; a value of another type throws
                // ClassCastException.
                return ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
            }
        }
    }
}
