/*
 * A Disposable that cancels a posted Runnable: dispose removes the callback from the
 * MessageHandler's Android Handler, so a pending post of it does not run.
 */
package coroutines;

import app.article2.Disposable;

public final class HandlerCancellation implements Disposable {
    public final MessageHandler view;
    public final Runnable callback;

    public HandlerCancellation(MessageHandler view, Runnable callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void dispose() {
        this.view.handler.removeCallbacks(this.callback);
    }
}
