/*
 * Policy implementation with no members of its own, shared through INSTANCE.
 */
package app.intents;

public final class SecondPolicy implements Policy {
    public static final SecondPolicy INSTANCE = new SecondPolicy();
}
