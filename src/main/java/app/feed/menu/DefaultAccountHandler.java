/*
 * Stateless FeedMenuHandler singleton that adds no members; reuse the shared INSTANCE.
 */
package app.feed.menu;

public final class DefaultAccountHandler implements FeedMenuHandler {
    public static final DefaultAccountHandler INSTANCE = new DefaultAccountHandler();
}
