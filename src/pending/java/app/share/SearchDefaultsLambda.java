/*
 * Keeps two shared instances. NOOP returns Unit, while PREVIEW, like any kind other than 0,
 * returns a state from StateFactory.stateOf that wraps a new CommentState built with a null
 * string, under EmptyPolicy.
 */
package app.share;

import input.CommentState;

import runtime.EmptyPolicy;
import state.StateFactory;

import app.reading.ui.LambdaBase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchDefaultsLambda extends LambdaBase implements Function0 {
    public static final SearchDefaultsLambda NOOP;
    public static final SearchDefaultsLambda PREVIEW;
    public final int kind;

    static {
        NOOP = new SearchDefaultsLambda(0);
        PREVIEW = new SearchDefaultsLambda(1);
    }

    public SearchDefaultsLambda(final int n) {
        this.kind = n;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            default:
                // A new CommentState is built on every call rather than reused.
                return StateFactory.stateOf(new CommentState((String) null, 0L, 7), EmptyPolicy.INSTANCE);
            case 0:
                return Unit.INSTANCE;
        }
    }
}
