package app.main;

import ai.zalvilix.wire.MainActivity;
import ai.zalvilix.wire.usercontent.links.creation.posttypepicker.PostTypePickerBottomSheet;

import app.callbacks3.BottomSheetArgs;
import app.callbacks3.FragmentNavigator;
import app.enums.PromoPlacement;
import app.factory.WireAppHelpers;
import app.reading.ui.LambdaBase;

import experiments.ExperimentParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback on the activity. id 0 builds a TabConfig, and any other id opens the post
 * type picker.
 */
public final class MainActivityLambda extends LambdaBase implements Function0 {
    public final MainActivity activity;
    public final int id;

    public MainActivityLambda(MainActivity mainActivity, int id) {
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
                // The config is read on every call, so the result reflects the gates at call time,
                // not at construction.
                return new TabConfig(mainActivity.getSource().config.isInSocialMainGate(), mainActivity.getSource().config.isInCommentsTabGate(), ExperimentParser.parse(mainActivity.getSource().config.getExperiments().values), mainActivity.getSource().isKillSwitchOn());
            default:
                // The feed tab is selected before the picker is pushed as a bottom sheet on the
                // activity's navigator.
                mainActivity.selectFeedTab("create_post_button");
                FragmentNavigator navigator = mainActivity.getNavigator();
                int defaultFlags = PostTypePickerBottomSheet.DEFAULT_FLAGS;
                FragmentNavigator.navigate(navigator, WireAppHelpers.newPostTypePicker(PromoPlacement.UGC_FEED_BUTTON, null), new BottomSheetArgs(false), 4);
                return Unit.INSTANCE;
        }
    }
}
