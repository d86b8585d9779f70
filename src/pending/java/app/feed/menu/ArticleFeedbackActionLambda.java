/*
 * Click action for the article feedback sheet, with three outcomes chosen by variant. Variant 0
 * opens the block-phrases screen. Variant 1 submits feedback with true and confirms with a
 * snackbar. Any other variant submits feedback with false. Every branch pops the sheet through a
 * navigator obtained for it, and invoke simply runs perform.
 */
package app.feed.menu;

import ai.zalvilix.wire.feed.sheet.ArticleFeedbackSheet;
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment;

import app.callbacks3.FragmentNavigator;
import app.navigation.NavigationAnimation;
import app.navigation.NavigatorProvider;
import app.ui.common.UiKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArticleFeedbackActionLambda extends Lambda implements Function0 {
    public final int variant;
    public final ArticleFeedbackSheet sheet;

    public ArticleFeedbackActionLambda(ArticleFeedbackSheet sheet, int i) {
        super(0);
        variant = i;
        this.sheet = sheet;
    }

    public final void perform() {
        int variant = this.variant;
        ArticleFeedbackSheet sheet = this.sheet;
        switch (variant) {
            case 0:
                // The sheet is popped before BlockPhrasesFragment is pushed, and each step uses a
                // navigator obtained from the sheet.
                NavigatorProvider.forFragment(sheet).pop(0, null);
                FragmentNavigator.navigate(NavigatorProvider.forFragment(sheet), new BlockPhrasesFragment(),
                        NavigationAnimation.DEFAULT, 4);
                return;
            case 1:
                {
                    // Feedback is submitted with the sheet before it is popped; the snackbar comes
                    // only after both steps.
                    ArticleFeedbackSheet.submitFeedback(sheet, true);
                    NavigatorProvider.forFragment(sheet).pop(0, null);
                    w8.a0_2 activity = sheet.K();
                    // Only confirm when the sheet is still attached to an activity
                    if (activity != null) {
                        UiKit.showSnackbar(activity, ai.zalvilix.wire.R.string.show_fewer_article_confirmation, -1);
                    }
                    return;
                }
            default:
                // Any variant other than 0 or 1 ends up here, e.g. 2, which submits with false and
                // then pops.
                ArticleFeedbackSheet.submitFeedback(sheet, false);
                NavigatorProvider.forFragment(sheet).pop(0, null);
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
