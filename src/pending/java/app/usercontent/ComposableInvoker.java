/*
 * Composable lambda that emits one action button wired to dismiss the given ActionCallback. The
 * kind, 0, 1 or anything else, is forwarded to the new CardActionInvoker as 0, 1 or 2; otherwise
 * every branch behaves the same. Each branch either skips when the composer allows it or calls
 * ApiClient.actionButton with 0, 2, the composer, null and the new click handler.
 */
package app.usercontent;

import app.lambdas.ActionCallback;
import app.reading.ui.LambdaBase;
import app.executor.ApiClient;
import compose.ComposeDefaults;
import compose.Composer;
import compose.ComposerImpl;
import compose.CompositionLocalKey;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker extends LambdaBase implements Function2 {
    public final int kind;
    public final ActionCallback controller;

    public ComposableInvoker(ActionCallback dataLoginController, int kind) {
        super(2);
        this.kind = kind;
        this.controller = dataLoginController;
    }

    /**
     * A new CardActionInvoker is created on every pass that is not skipped, always with the same
     * controller.
     */
    public final void renderContent(Composer composer, int changed) {
        ActionCallback controller = this.controller;
        switch (this.kind) {
            case 0: {
                // (changed & 11) == 2 means bit 1 is set and bits 0 and 3 are clear, so changed 2
                // qualifies but 3 does not. Only then, and only if the composer is skipping, is
                // the button left out of this pass.
                if ((changed & 11) == 2) {
                    // Skip checks require the composer to be a ComposerImpl; any other
                    // implementation throws ClassCastException once the mask matches.
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                ApiClient.actionButton(0, 2, composer, null, new CardActionInvoker(controller, 0));
                return;
            }
            case 1: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                ApiClient.actionButton(0, 2, composer, null, new CardActionInvoker(controller, 1));
                return;
            }
            default: {
                if ((changed & 11) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return;
                    }
                }
                CompositionLocalKey localContext = ComposeDefaults.localContext;
                ApiClient.actionButton(0, 2, composer, null, new CardActionInvoker(controller, 2));
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Each branch casts p1 to Composer and unboxes p2 as a Number before rendering, then
        // returns Unit.
        switch (this.kind) {
            case 0:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            case 1:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
            default:
                renderContent((Composer) p1, ((Number) p2).intValue());
                return Unit.INSTANCE;
        }
    }
}
