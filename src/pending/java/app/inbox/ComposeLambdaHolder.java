/*
 * Holds one ComposableLambda wrapping InboxComposables.inboxContent, built once at class load with
 * a fixed key and tracking off, so every user shares one instance.
 */
package app.inbox;

import app.commenteditor.ComposeUtils;
import o5.ComposableLambda;

public abstract class ComposeLambdaHolder {
    public static final ComposableLambda lambdaCache;

    static {
        lambdaCache = ComposeUtils.composableLambdaInstance(
            InboxComposables.inboxContent,
            /* track= */ false,
            /* key= */ 1339357756
        );
    }
}
