/*
 * A zero-argument callback that, when invoked, creates a navigator from the held announcement
 * sheet, pops its back stack and returns Unit.
 */
package app.search;

import ai.zalvilix.wire.search.AnnouncementSheet;

import app.callbacks3.FragmentNavigatorKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnnouncementSheetAction extends Lambda implements Function0 {
    public final AnnouncementSheet sheet;
    public final int variant;

    public AnnouncementSheetAction(AnnouncementSheet announcementSheet, int i) {
        super(0);
        this.variant = i;
        this.sheet = announcementSheet;
    }

    @Override
    public final Object invoke() {
        // The 0 branch and every other variant make the same popBackStack(0, null) call, so
        // variant does not change the outcome.
        switch (this.variant) {
            case 0:
                FragmentNavigatorKt.createNavigator(this.sheet).popBackStack(0, null);
                break;
            default:
                FragmentNavigatorKt.createNavigator(this.sheet).popBackStack(0, null);
                break;
        }
        return Unit.INSTANCE;
    }
}
