/*
 * Supplies two zero-argument actions over one MainActivity, chosen by an int id fixed at
 * construction. Id 0 reads four flags from the activity's source holder and its experiments and
 * packs them into a TabConfig. Any other id switches to the feed tab, opens the post type picker
 * as a bottom sheet and returns Unit.
 */
package app.main;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet;

import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.enums.PromoPlacement;
import app.factory.WireAppHelpersKt;
import kotlin.jvm.internal.Lambda;

import app.experiments.ExperimentParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityLambda extends Lambda implements Function0 {
    public final MainActivity activity;
    public final int id;

    public MainActivityLambda(MainActivity mainActivity, int id) {
        // Arity 0 for the Lambda base, matching Function0's no-argument invoke.
        super(0);
        this.id = id;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        int id = this.id;
        MainActivity mainActivity = this.activity;
        switch (id) {
            case 0:
                return new TabConfig(mainActivity.getSource().holder.isInSocialMainGate(), mainActivity.getSource().holder.isInCommentsTabGate(), ExperimentParser.isEnabled(mainActivity.getSource().holder.getExperiments().getNotificationCenterTab(), null, false), ExperimentParser.isEnabled(mainActivity.getSource().holder.getExperiments().getSocialKillswitch(), null, false));
            default:
                // The feed tab is selected, tagged "create_post_button", before the sheet is
                // pushed through the activity's navigator.
                mainActivity.selectFeedTab("create_post_button");
                FragmentNavigator navigator = mainActivity.getNavigator();
                FragmentNavigator.navigate(navigator, WireAppHelpersKt.newPostTypePicker(PromoPlacement.UGC_FEED_BUTTON, null), new BottomSheetArgs(false), 4);
                return Unit.INSTANCE;
        }
    }
}
