/*
 * Two-argument callback that calls a ProfileBottomSheet's Content or renderContent again with the
 * captured changed flags. Variant 0 selects Content and any other value selects renderContent. The
 * first argument is passed through as the h5.m_2 value.
 */
package app.profile.feed;

import ai.zalvilix.wire.profile.bottomsheet.ProfileBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProfileSheetLambda extends dl.m_2 implements Function2 {
    public final int variant;
    public final ProfileBottomSheet sheet;
    public final int changed;

    public ProfileSheetLambda(ProfileBottomSheet profileBottomSheet, int changed, int variant) {
        super(2);
        this.variant = variant;
        this.sheet = profileBottomSheet;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object target, Object scope) {
        // Both branches set oldBottom to 1, so the value passed on is always the captured changed
        // with its lowest bit set before t1.f_2.S2 is applied. For example, changed 4 becomes 5,
        // and 5 stays 5.
        int oldBottom;
        switch (this.variant) {
            case 0:
                oldBottom = 1;
                break;
            default:
                oldBottom = 1;
                break;
        }
        h5.m_2 composer = (h5.m_2) target;
        ((Number) scope).intValue();
        int changedValue = this.changed | oldBottom;
        int changed$iv = t1.f_2.S2(changedValue);
        ProfileBottomSheet profileBottomSheet = this.sheet;
        switch (this.variant) {
            case 0:
                profileBottomSheet.Content(composer, changed$iv);
                break;
            default:
                profileBottomSheet.renderContent(composer, changed$iv);
                break;
        }
        return Unit.INSTANCE;
    }
}
