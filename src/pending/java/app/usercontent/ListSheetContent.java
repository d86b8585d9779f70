/*
 * Calls one of two image-list composables from ImageCarouselKt with the items, state and callbacks
 * it captured. The constructor used fixes the id. When onDismiss comes before onSelect, the id is
 * 1 and ImageListSheet is drawn. When onSelect comes first, the id is 0 and ImageList is drawn.
 * Both calls pass the captured $$changed with its lowest bit set, after it goes through t1.f_2.S2.
 */
package app.usercontent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListSheetContent extends dl.m_2 implements Function2 {
    public final int id;
    public final List $items;
    public final Function0 $onDismiss;
    public final Function1 $onSelect;
    public final s5.q_2 $state;
    public final int $$changed;

    public ListSheetContent(List items, Function0 onDismiss, Function1 onSelect, s5.q_2 state, int changed) {
        super(2);
        this.id = 1;
        this.$items = items;
        this.$onDismiss = onDismiss;
        this.$onSelect = onSelect;
        this.$state = state;
        this.$$changed = changed;
    }

    public ListSheetContent(List items, Function1 onSelect, Function0 onDismiss, s5.q_2 state, int changed) {
        super(2);
        this.id = 0;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$state = state;
        this.$$changed = changed;
    }

    public final void content(h5.m_2 composer, int changed) {
        switch (this.id) {
            case 0:
                // Both branches use the same argument order, so swapping constructors changes only
                // which composable runs.
                ImageCarouselKt.ImageList(t1.f_2.S2(this.$$changed | 1), composer, this.$state, this.$items,
                        this.$onDismiss, this.$onSelect);
                return;
            default:
                ImageCarouselKt.ImageListSheet(t1.f_2.S2(this.$$changed | 1), composer, this.$state, this.$items,
                        this.$onDismiss, this.$onSelect);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        content((h5.m_2) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
