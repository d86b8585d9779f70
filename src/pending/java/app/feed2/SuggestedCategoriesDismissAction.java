/*
 * Zero-argument action on the suggested categories sheet, chosen by variant. Variant 0 acts on the
 * selected categories when there are any, then pops the back stack. Any other variant only reports
 * whether the selection is empty, returning a boxed Boolean instead of Unit.
 */
package app.feed2;

import ai.zalvilix.wire.feed.popup.SuggestedCategoriesPopupSheet;

import app.callbacks3.FragmentNavigatorKt;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SuggestedCategoriesDismissAction extends dl.m_2 implements Function0 {
    public final int variant;
    public final SuggestedCategoriesPopupSheet sheet;

    public SuggestedCategoriesDismissAction(SuggestedCategoriesPopupSheet suggestedCategoriesPopupSheet, int i) {
        super(0);
        this.variant = i;
        this.sheet = suggestedCategoriesPopupSheet;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        SuggestedCategoriesPopupSheet suggestedCategoriesPopupSheet = this.sheet;
        switch (variant) {
            case 0:
                // With no categories selected, the session call is skipped and the sheet just
                // closes.
                if (!suggestedCategoriesPopupSheet.selectedCategoryIds.isEmpty()) {
                    io.ktor.utils.io.o_2.d1(UserSessionLookup.requireUserSession(suggestedCategoriesPopupSheet), suggestedCategoriesPopupSheet.selectedCategoryIds, false).e(null);
                }
                // The back stack is popped in both cases, whether or not categories were selected.
                FragmentNavigatorKt.findNavigator(suggestedCategoriesPopupSheet).popBackStack(0, null);
                return Unit.INSTANCE;
            default:
                // Returns true when nothing is selected, for example before the user picks any
                // category.
                return suggestedCategoriesPopupSheet.selectedCategoryIds.isEmpty();
        }
    }
}
