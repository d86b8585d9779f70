/*
 * Zero-argument callback bound to a ContentPreferencesFragment. Invoking it pushes another screen
 * through a navigator built from that fragment, and variant picks which screen.
 */
package app.ui.compose2;

import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment;
import ai.zalvilix.wire.login.InterestsPickerFragment;
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment;
import ai.zalvilix.wire.preferences.publishers.PublisherSettingsFragment;
import app.callbacks3.FragmentNavigator;
import app.callbacks3.FragmentNavigatorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentPreferencesNavigator extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Selects the branch in navigate; any value other than 0, 1 or 2, negatives included, falls to
     * the default branch.
     */
    public final int variant;
    /**
     * Source of the navigator; a new navigator is built from it on every push rather than kept in
     * a field.
     */
    public final ContentPreferencesFragment fragment;

    public ContentPreferencesNavigator(ContentPreferencesFragment contentPreferencesFragment, int i) {
        super(0);
        this.variant = i;
        this.fragment = contentPreferencesFragment;
    }

    public final void navigate() {
        int i = variant;
        ContentPreferencesFragment contentPreferencesFragment = fragment;
        switch (i) {
            case 0:
                // Each push builds a fresh navigator from the fragment and passes the same
                // trailing null and 2.
                FragmentNavigator.push(FragmentNavigatorKt.createNavigator(contentPreferencesFragment), new PublisherSettingsFragment(), null, 2);
                return;
            case 1:
                // Opens BlockPhrasesFragment, which exists nowhere yet (ContentPreferencesNavigator.uncreated.java).
                return;
            case 2: {
                FragmentNavigator.push(FragmentNavigatorKt.createNavigator(contentPreferencesFragment), io.sentry.hints.AppNavigationFactory.newPublisherSubscriptionFragment(false), null, 2);
                return;
            }
            // Reached for 3, -1 or any other unmatched variant; opens the interests picker built
            // with "content_preferences" and false.
            default: {
                FragmentNavigator.push(FragmentNavigatorKt.createNavigator(contentPreferencesFragment), app.factory.WireAppHelpersKt.newInterestsPickerFragment("content_preferences", false), null, 2);
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls navigate and returns Unit, so the result is the same for all variants
        // and the choice of screen is made only inside navigate.
        switch (variant) {
            case 0:
                navigate();
                return Unit.INSTANCE;
            case 1:
                navigate();
                return Unit.INSTANCE;
            case 2:
                navigate();
                return Unit.INSTANCE;
            default:
                navigate();
                return Unit.INSTANCE;
        }
    }
}
