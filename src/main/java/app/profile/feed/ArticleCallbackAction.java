/*
 * Wraps a one-argument callback and an Article into a no-argument action. Invoking it passes
 * either the whole article or only its id to the callback, depending on the variant given at
 * construction; invoke always delegates to dispatch and returns Unit.
 */
package app.profile.feed;

import ai.zalvilix.wire.models.Article;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ArticleCallbackAction extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Variants 0, 1 and 2 pass the Article itself, and any other value passes the article's id, so
     * the callback must accept whichever type the chosen variant implies.
     */
    public final int variant;
    public final Function1 callback;
    public final Article content;

    public ArticleCallbackAction(Function1 callback, Article content, int variant) {
        super(0);
        this.variant = variant;
        this.callback = callback;
        this.content = content;
    }

    public final void dispatch() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.content);
                return;
            case 1:
                this.callback.invoke(this.content);
                return;
            case 2:
                this.callback.invoke(this.content);
                return;
            default:
                // content is dereferenced here, so a null Article throws NullPointerException on
                // this branch only; the other branches hand it to the callback as is.
                this.callback.invoke(this.content.getId());
                return;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                dispatch();
                return Unit.INSTANCE;
            case 1:
                dispatch();
                return Unit.INSTANCE;
            case 2:
                dispatch();
                return Unit.INSTANCE;
            default:
                dispatch();
                return Unit.INSTANCE;
        }
    }
}
