/*
 * Derives one value from a single ObservableValue, chosen by an index fixed at construction;
 * getValue is called on every invocation and nothing is cached. invoke copies Elevation and w5.c_2
 * values into new instances, wraps stored functions in carousel and grid builders, and invokes
 * stored Function0 values. It passes boolean results to getFlag and counts to getSize. The stored
 * value's type must match what the index expects, or the casts throw ClassCastException.
 */
package app.feed5;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import ai.zalvilix.wire.usercontent.links.creation.nux.PostCreationNuxBottomSheet;

import app.carousel.data.CarouselItem;
import app.carousel.layout.CarouselLayoutBuilder;
import app.carousel.pager.CarouselPager;
import app.compat.Elevation;
import app.compose.engine.ComposeRuntime;
import app.compose.runtime.ObservableValue;
import app.grid.GridLayoutBuilder;
import app.reading.ui.LambdaBase;
import app.remote.CategoryItem;
import app.remote.CategoryItemList;
import app.state.data.ContentState;
import app.state.filter.ContentFilter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Function0 that reads an observable value and derives a result from it; the index selects
 * which derivation is used.
 */
public final class StateSelector extends LambdaBase implements Function0 {

    public final ObservableValue state;
    public final int index;

    public StateSelector(ObservableValue state0, int index) {
        super(0);
        this.index = index;
        this.state = state0;
    }

    @Override
    public final Object invoke() {
        int index1 = index;
        ObservableValue state1 = state;
        switch (index1) {
            // Indices 0 and 5 return a new Elevation holding the current value, so callers never
            // get the stored instance itself.
            case 0: {
                float elevation;
                switch (index1) {
                    case 0: {
                        elevation = ((Elevation) state1.getValue()).value;
                        break;
                    }
                    default: {
                        elevation = ((Elevation) state1.getValue()).value;
                        break;
                    }
                }
                return new Elevation(elevation);
            }
            case 1: {
                return getFlag();
            }
            case 2: {
                return getFlag();
            }
            case 3: {
                return getSize();
            }
            case 4: {
                io.sentry.hints.i_2 companion = CreateLinkPostFragment.Companion;
                // Index 4 returns the stored value itself, cast to CategoryItem.
                return (CategoryItem) state1.getValue();
            }
            case 5: {
                float elevation;
                switch (index1) {
                    case 0: {
                        elevation = ((Elevation) state1.getValue()).value;
                        break;
                    }
                    default: {
                        elevation = ((Elevation) state1.getValue()).value;
                        break;
                    }
                }
                return new Elevation(elevation);
            }
            case 6: {
                return getSize();
            }
            case 7: {
                // Index 7 copies the field a into a new w5.c_2.
                long packedValue = ((w5.c_2) state1.getValue()).a;
                return new w5.c_2(packedValue);
            }
            case 8: {
                return getFlag();
            }
            case 9: {
                return getFlag();
            }
            case 10: {
                // Indices 10, 11 and 13 wrap the stored Function1 in a new builder or pager on
                // each call.
                return new CarouselLayoutBuilder((Function1) state1.getValue());
            }
            case 11: {
                return new GridLayoutBuilder((Function1) state1.getValue());
            }
            case 12: {
                // Index 12 calls the stored Function0 and casts what it returns to CarouselItem.
                return (CarouselItem) ((Function0) state1.getValue()).invoke();
            }
            case 13: {
                return new CarouselPager((Function1) state1.getValue());
            }
            case 14: {
                return getFlag();
            }
            // Any other index, 15 and above or negative, runs the stored Function0 for its effect
            // and returns Unit.INSTANCE.
            default: {
                ((Function0) state1.getValue()).invoke();
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Indices 1 and 2 return the stored Boolean as is, so a null value comes back as null. The
     * default branch, reached from invoke by index 14, unboxes the value and throws
     * NullPointerException on null.
     */
    public final Boolean getFlag() {
        int index1 = index;
        ObservableValue state1 = state;
        switch (index1) {
            case 1: {
                return (Boolean) state1.getValue();
            }
            case 2: {
                return (Boolean) state1.getValue();
            }
            case 8: {
                // Index 8 passes the packed long from the stored w5.c_2 to
                // ComposeRuntime.isSpecified.
                return ComposeRuntime.isSpecified(((w5.c_2) state1.getValue()).a);
            }
            case 9: {
                boolean z;
                ContentState contentState = (ContentState) state1.getValue();
                // Index 9 is true while the pager is loading or refresh is on; otherwise only an
                // active filter makes it true, so not loading, not refreshing and no filter gives
                // false.
                if (contentState.pager.isLoading() || (Boolean) contentState.refreshing.getValue()) {
                    z = true;
                } else {
                    ContentFilter contentFilter = contentState.filter;
                    z = contentFilter != null && contentFilter.isActive();
                }
                return z;
            }
            default: {
                return ((Boolean) state1.getValue()).booleanValue();
            }
        }
    }

    public final Integer getSize() {
        int index1 = index;
        ObservableValue state1 = state;
        switch (index1) {
            case 3: {
                io.sentry.hints.i_2 companion = CreateLinkPostFragment.Companion;
                CategoryItem categoryItem = (CategoryItem) state1.getValue();
                int i = 0;
                List list = null;
                // A null value or a CategoryItem that is not a CategoryItemList leaves the count
                // at 0; a list holding 3 items gives 3.
                if (categoryItem instanceof CategoryItemList) {
                    list = ((CategoryItemList) categoryItem).items;
                }
                if (list != null) {
                    i = list.size();
                }
                return i;
            }
            default: {
                int i2 = PostCreationNuxBottomSheet.SHEET_STATE_EXPANDED;
                // For index 6, reached from invoke, the stored value must be a non-null List; its
                // size is returned.
                return ((List) state1.getValue()).size();
            }
        }
    }
}
