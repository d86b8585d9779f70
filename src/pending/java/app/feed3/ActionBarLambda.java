/*
 * Two-argument composable lambda that renders either a comments section or that same section
 * inside a SocialActionButton, chosen by the variant field. Variant 0 calls
 * ArticleComposablesKt.commentsSection with the holder's userSession, the view model and the
 * search callbacks. Any other variant builds a new variant-0 instance from the same three fields
 * and passes it, wrapped by t1.f_2.h1, as the button's content. invoke unboxes the int flags and
 * delegates to render.
 */
package app.feed3;

import app.reading.ui.ArticleComposablesKt;
import app.ui.theme.SocialActionButton;
import h5.Composer;
import h5.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionBarLambda extends dl.m_2 implements Function2 {
    /**
     * 0 selects the bare comments section; any other value selects the button wrapper that nests a
     * variant-0 instance.
     */
    public final int variant;
    public final ComposeViewHolder2 header;
    public final CommentsSectionViewModel content;
    public final SearchCallbacks handler;

    public ActionBarLambda(ComposeViewHolder2 composeViewHolder2, CommentsSectionViewModel commentsSectionViewModel, SearchCallbacks searchCallbacks, int i) {
        super(2);
        this.variant = i;
        this.header = composeViewHolder2;
        this.content = commentsSectionViewModel;
        this.handler = searchCallbacks;
    }

    public final void render(Composer composer, int i) {
        int i2 = this.variant;
        CommentsSectionViewModel commentsSectionViewModel = this.content;
        ComposeViewHolder2 composeViewHolder2 = this.header;
        SearchCallbacks searchCallbacks = this.handler;
        switch (i2) {
            case 0:
                // When the masked flag bits equal 2 and the composer reports it is skipping, the
                // group is skipped and nothing is emitted; otherwise the section is rendered.
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey = h5.z_2.a;
                ArticleComposablesKt.commentsSection(composeViewHolder2.userSession, commentsSectionViewModel, searchCallbacks, composer, 8);
                return;
            default:
                if ((i & 11) == 2) {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return;
                    }
                }
                h5.m1_2 compositionLocalKey2 = h5.z_2.a;
                // The nested instance is built with variant 0, so the wrapper draws the section
                // inside the button instead of another button.
                SocialActionButton.SocialActionButton(false, null, false, t1.f_2.h1(composer, -954741429, new ActionBarLambda(composeViewHolder2, commentsSectionViewModel, searchCallbacks, 0)), composer, 3072, 7);
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
