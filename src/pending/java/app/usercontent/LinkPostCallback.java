/*
 * No-argument callback for the link-post creation screen that shows another screen on a
 * ScreenHost, chosen by an id fixed at construction. Id 0, and any id above 2, shows a
 * PlacePickerScreen whose callback is a CreateLinkPostCallback. Ids 1 and 2 show a PromptScreen
 * whose callback is a GeneratedImageHandler. Each new callback is built with the same host and
 * fragment this one holds.
 */
package app.usercontent;

import ai.zalvilix.wire.usercontent.links.creation.CreateLinkPostFragment;
import io.sentry.hints.i_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import navigation.ScreenHost;
import app.placepicker.PlacePickerScreen;
import app.diffusion.PromptScreen;

public final class LinkPostCallback extends Lambda implements Function0 {
    public final int id;
    public final ScreenHost callback;
    public final CreateLinkPostFragment fragment;

    public LinkPostCallback(ScreenHost hostedScreenNavigator, CreateLinkPostFragment fragmentCreateLinkPost, int i) {
        super(0);
        this.id = i;
        this.callback = hostedScreenNavigator;
        this.fragment = fragmentCreateLinkPost;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                i_2 companion = CreateLinkPostFragment.Companion;
                ScreenHost hostedScreenNavigator = this.callback;
                CreateLinkPostFragment fragmentCreateLinkPost = this.fragment;
                // getClass throws NullPointerException when the fragment is null, before any
                // screen is shown.
                fragmentCreateLinkPost.getClass();
                // Case 0 and the default branch are the same place-picker path; both must be
                // edited together or ids 0 and 3 upward will diverge. The inner callback always
                // gets id 2.
                hostedScreenNavigator.show(new PlacePickerScreen(new CreateLinkPostCallback(hostedScreenNavigator, fragmentCreateLinkPost, 2)));
                return Unit.INSTANCE;
            case 1:
                i_2 companion3 = CreateLinkPostFragment.Companion;
                ScreenHost hostedScreenNavigator2 = this.callback;
                CreateLinkPostFragment fragmentCreateLinkPost2 = this.fragment;
                // Cases 1 and 2 are identical: the first PromptScreen argument is null and the
                // handler always gets id 1.
                hostedScreenNavigator2.show(new PromptScreen(null, new GeneratedImageHandler(hostedScreenNavigator2, fragmentCreateLinkPost2, 1)));
                return Unit.INSTANCE;
            case 2:
                i_2 companion4 = CreateLinkPostFragment.Companion;
                ScreenHost hostedScreenNavigator3 = this.callback;
                CreateLinkPostFragment fragmentCreateLinkPost3 = this.fragment;
                hostedScreenNavigator3.show(new PromptScreen(null, new GeneratedImageHandler(hostedScreenNavigator3, fragmentCreateLinkPost3, 1)));
                return Unit.INSTANCE;
            default:
                i_2 companion5 = CreateLinkPostFragment.Companion;
                ScreenHost hostedScreenNavigator4 = this.callback;
                CreateLinkPostFragment fragmentCreateLinkPost4 = this.fragment;
                fragmentCreateLinkPost4.getClass();
                hostedScreenNavigator4.show(new PlacePickerScreen(new CreateLinkPostCallback(hostedScreenNavigator4, fragmentCreateLinkPost4, 2)));
                return Unit.INSTANCE;
        }
    }
}
