/*
 * Flow collector that, for each emitted set, compares it with the set held in previousSelection,
 * passes the resulting added and removed sets to the observer's listener, then stores the new set
 * in both state holders so the next emission is compared against it. Both kind branches run the
 * same steps.
 */
package app.viewtracking;

import java.util.Set;

import kotlin.Unit;

import qk.b1_2;

public final class SelectionCollector implements vn.i_2 {
    /**
     * Only picks a switch branch; both branches do identical work, so any value gives the same
     * result.
     */
    public final int kind;
    public final dl.a0_2 previousSelection;
    public final ComponentVisibilityObserver observer;
    public final dl.a0_2 sharedSelectionState;

    public SelectionCollector(dl.a0_2 selectionState, ComponentVisibilityObserver componentVisibilityObserver, dl.a0_2 selectionState2, int i) {
        this.kind = i;
        this.previousSelection = selectionState;
        this.observer = componentVisibilityObserver;
        this.sharedSelectionState = selectionState2;
    }

    @Override
    public final Object q(Object obj, tk.a_2 continuation) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        dl.a0_2 selectionState = this.sharedSelectionState;
        ComponentVisibilityObserver componentVisibilityObserver = this.observer;
        dl.a0_2 selectionState2 = this.previousSelection;
        switch (i) {
            case 0: {
                Object previous = selectionState2.v;
                Set set = (Set) obj;
                Set set2 = (Set) previous;
                // Items that became visible and items that are no longer visible
                Set added = b1_2.d(set, (Iterable) set2);
                Set removed = b1_2.d(set2, (Iterable) set);
                // The listener runs before either holder is updated; if it throws, the old set
                // stays stored and the next emission is compared against it again.
                componentVisibilityObserver.listener.onSelectionChanged(added, removed);
                // Both holders receive the same instance and no copy is made, so later changes to
                // the emitted set also change the baseline for the next comparison.
                selectionState.v = set;
                selectionState2.v = set;
                break;
            }
            default: {
                Object previous = selectionState2.v;
                Set set3 = (Set) obj;
                Set set4 = (Set) previous;
                Set added = b1_2.d(set3, (Iterable) set4);
                Set removed = b1_2.d(set4, (Iterable) set3);
                componentVisibilityObserver.listener.onSelectionChanged(added, removed);
                selectionState.v = set3;
                selectionState2.v = set3;
                break;
            }
        }
        // Returns Unit at once; this collector never suspends.
        return unit;
    }
}
