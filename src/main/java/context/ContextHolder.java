/*
 * Pairs a copy-on-write listener set with a volatile Android Context, so a replaced context is
 * seen by other threads without locking.
 */
package context;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
    public volatile Context context;
}
