/*
 * Stateless FeedMenuHandler singleton that adds no members; reuse the shared INSTANCE.
 */
package app.feed.menu;

public final class DefaultSettingsHandler implements FeedMenuHandler {
    public static final DefaultSettingsHandler INSTANCE = new DefaultSettingsHandler();
}
