/*
 * Supplies one of two results for an article-group fragment, chosen by an index fixed at
 * construction. Index 0 creates a navigator for the fragment, calls navigate(0, null) and returns
 * Unit.INSTANCE; every other index returns a new ArticleGroupRequest.
 */
package app.feed5;

import ai.zalvilix.wire.articlegroup.ArticleGroupFragment;
import app.callbacks3.FragmentNavigatorKt;
import app.reading.ui.LambdaBase;
import app.session2.UserSessionLookup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Function0 bound to an {@link ArticleGroupFragment}: index 0 calls the fragment's navigator,
 * any other index builds an {@link ArticleGroupRequest} for it.
 */
public final class ArticleGroupSupplier extends LambdaBase implements Function0 {

    public final ArticleGroupFragment parent;
    public final int index;

    public ArticleGroupSupplier(ArticleGroupFragment parent0, int index) {
        super(0);
        this.index = index;
        this.parent = parent0;
    }

    @Override
    public final Object invoke() {
        ArticleGroupFragment parent1 = this.parent;
        switch (index) {
            case 0: {
                FragmentNavigatorKt.createNavigator(parent1).navigate(0, null);
                return Unit.INSTANCE;
            }
            default: {
                // Both request arguments are read from the fragment at call time: its user session
                // via requireUserSession and its articleGroupId value cast to String.
                return new ArticleGroupRequest(UserSessionLookup.requireUserSession(parent1), (String) parent1.articleGroupId.getValue());
            }
        }
    }
}
