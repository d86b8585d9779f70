/*
 * Captures every argument of one PlaceSearchField call so that the same call can be made again
 * whenever it is invoked with a composer. The incoming change bits are read and dropped. In their
 * place go the captured $$changed with bit 1 set, passed through t1.f_2.S2, and $$changed1
 * unchanged.
 */
package app.usercontent;

import app.ui2.ArticleComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Repeats the PlaceSearchField call with the arguments captured at construction.
 */
public final class PlaceSearchContent extends dl.m_2 implements Function2 {
    public final String $query;
    public final Function1 $onQueryChange;
    public final boolean $searchInFlight;
    public final boolean $searchActive;
    public final boolean $enabled;
    public final Function0 $onSearch;
    public final Function0 $onClearQuery;
    public final s5.q_2 $modifier;
    public final int $$changed;
    public final int $$changed1;

    /**
     * The parameter order matches PlaceSearchField. Reordering either list can swap values of the
     * same type, such as the two Function0 callbacks or the three booleans, without a compile
     * error.
     */
    public PlaceSearchContent(String query, Function1 onQueryChange, boolean searchInFlight, boolean searchActive,
            boolean enabled, Function0 onSearch, Function0 onClearQuery, s5.q_2 modifier, int changed, int changed1) {
        super(2);
        this.$query = query;
        this.$onQueryChange = onQueryChange;
        this.$searchInFlight = searchInFlight;
        this.$searchActive = searchActive;
        this.$enabled = enabled;
        this.$onSearch = onSearch;
        this.$onClearQuery = onClearQuery;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        ArticleComposablesKt.PlaceSearchField(this.$query, this.$onQueryChange, this.$searchInFlight, this.$searchActive,
                this.$enabled, this.$onSearch, this.$onClearQuery, this.$modifier, (h5.m_2) obj,
                t1.f_2.S2(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
