/*
 * Compose content lambda for the topic trainer screen in two layers. Variant 0 renders
 * topicTrainerScreen for the captured view model. Any other variant calls SocialActionButton and
 * passes a wrapped variant 0 instance as its content argument. Both variants share the same
 * early-return test on the flag mask.
 */
package app.feed3;

import app.article2.AccountScreensKt;
import app.ui.theme.SocialActionButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RootContentLambda extends dl.m_2 implements Function2 {
    // Selects which composable this lambda renders.
    public final int variant;
    /**
     * Shared by both layers; the outer variant passes it unchanged to the inner one.
     */
    public final TopicCarouselTrainerViewModel state;

    public RootContentLambda(TopicCarouselTrainerViewModel viewModel, int variant) {
        super(2);
        this.variant = variant;
        this.state = viewModel;
    }

    public final void render(h5.m_2 composer, int flags) {
        int variant = this.variant;
        TopicCarouselTrainerViewModel viewModel = this.state;
        switch (variant) {
            case 0:
                // Nothing changed: skip recomposition of this group.
                if ((flags & 11) == 2) {
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                AccountScreensKt.topicTrainerScreen(viewModel, composer, 0);
                return;
            default:
                if ((flags & 11) == 2) {
                    // Same test as variant 0: flags with (flags & 11) == 2, such as 2 or 6, return
                    // early only when B() is true.
                    h5.y_2 composerImpl = (h5.y_2) composer;
                    if (composerImpl.B()) {
                        composerImpl.U();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // A new variant 0 lambda is built on every render of this branch and passed with
                // key 663753744; false, null, false, 3072 and 7 go to SocialActionButton as is.
                SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(composer, 663753744, new RootContentLambda(viewModel, 0)), composer, 3072, 7);
                return;
        }
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
            default:
                render((h5.m_2) composer, ((Number) flags).intValue());
                return Unit.INSTANCE;
        }
    }
}
