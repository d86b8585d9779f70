package app.ui.compose2;

import ai.zalvilix.wire.feed.subscription.PublisherSubscriptionFragment;
import ai.zalvilix.wire.login.InterestsPickerFragment;
import ai.zalvilix.wire.preferences.content.BlockPhrasesFragment;
import ai.zalvilix.wire.preferences.content.ContentPreferencesFragment;
import ai.zalvilix.wire.preferences.publishers.PublisherSettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click action that opens one content-preferences destination, chosen by variant.
 */
public final class ContentPreferencesNavigator extends dl.m_2 implements Function0 {
    public final int variant;
    public final ContentPreferencesFragment fragment;

    /**
     * Variant 0 opens publisher settings and 1 opens block phrases. Variant 2 and any other value
     * build their fragment through factory calls.
     */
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
                ContentPreferencesFragment.navigateTo(contentPreferencesFragment, new PublisherSettingsFragment());
                return;
            case 1:
                ContentPreferencesFragment.navigateTo(contentPreferencesFragment, new BlockPhrasesFragment());
                return;
            case 2: {
                int i2 = PublisherSubscriptionFragment.DEFAULT_VALUE;
                ContentPreferencesFragment.navigateTo(contentPreferencesFragment, io.sentry.hints.i_2.C(false));
                return;
            }
            default: {
                int i3 = InterestsPickerFragment.DEFAULT_VALUE;
                // The content_preferences string is passed as the first factory argument for this
                // destination.
                ContentPreferencesFragment.navigateTo(contentPreferencesFragment, gi.d_2.y("content_preferences", false));
                return;
            }
        }
    }

    @Override
    public final Object invoke() {
        // Every branch does the same; navigate does the dispatch on variant.
        switch (variant) {
            case 0:
                navigate();
                return Unit.a;
            case 1:
                navigate();
                return Unit.a;
            case 2:
                navigate();
                return Unit.a;
            default:
                navigate();
                return Unit.a;
        }
    }
}
