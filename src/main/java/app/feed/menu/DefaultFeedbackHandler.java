/*
 * Stateless FeedMenuHandler singleton that adds no members; reuse the shared INSTANCE.
 */
package app.feed.menu;

public final class DefaultFeedbackHandler implements FeedMenuHandler {
    public static final DefaultFeedbackHandler INSTANCE = new DefaultFeedbackHandler();
}
