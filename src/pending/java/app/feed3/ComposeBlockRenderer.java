/*
 * A Compose content function that draws the comments section from a user session, view model and
 * search callbacks captured at construction. invoke casts its arguments to a Composer and a Number
 * and calls render. render calls commentsSection with the captured values, and both selector
 * branches make the same call. The captured change flags are reused on every invocation.
 */
package app.feed3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import composables.ArticleComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.session2.UserSession;

public final class ComposeBlockRenderer extends Lambda implements Function2 {
    public final int $r8$classId;
    public final UserSession $context;
    public final CommentsSectionViewModel $viewModel;
    public final SearchCallbacks $callbacks;
    /**
     * Change flags from the caller's composition, passed on each time the section is drawn again.
     */
    public final int $changed;

    public ComposeBlockRenderer(UserSession session, CommentsSectionViewModel viewModel, SearchCallbacks callbacks,
            int i, int i2) {
        super(2);
        this.$r8$classId = i2;
        this.$context = session;
        this.$viewModel = viewModel;
        this.$callbacks = callbacks;
        this.$changed = i;
    }

    public final void render(Composer composer, int i) {
        int classId = this.$r8$classId;
        SearchCallbacks callbacks = this.$callbacks;
        CommentsSectionViewModel viewModel = this.$viewModel;
        UserSession context = this.$context;
        int changed = this.$changed;
        switch (classId) {
            case 0:
                ArticleComposablesKt.commentsSection(context, viewModel, callbacks, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
            default:
                ArticleComposablesKt.commentsSection(context, viewModel, callbacks, composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
            default:
                render((Composer) obj, ((Number) obj2).intValue());
                return Unit.INSTANCE;
        }
    }
}
