/*
 * Creates three ComposableLambda singletons once at class load, wrapping the hide button, accept
 * button and lazy item contents from InboxComposables. Each one has its own fixed key and tracking
 * turned off, and all three are shared by every caller.
 */
package app.inbox;

import app.commenteditor.ComposeUtils;
import o5.ComposableLambda;

public abstract class ComposeStateHolder {
    public static final ComposableLambda lambdaOne;
    public static final ComposableLambda lambdaTwo;
    public static final ComposableLambda lambdaThree;

    static {
        lambdaOne = ComposeUtils.composableLambdaInstance(
            InboxComposables.hideButtonContent,
            /* track= */ false,
            /* key= */ -425388509
        );

        lambdaTwo = ComposeUtils.composableLambdaInstance(
            InboxComposables.acceptButtonContent,
            /* track= */ false,
            /* key= */ 1018846924
        );

        lambdaThree = ComposeUtils.composableLambdaInstance(
            InboxComposables.lazyItemContent,
            /* track= */ false,
            /* key= */ 970889101
        );
    }
}
