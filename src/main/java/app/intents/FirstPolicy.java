/*
 * Policy implementation with no members of its own, shared through INSTANCE.
 */
package app.intents;

public final class FirstPolicy implements Policy {
    public static final FirstPolicy INSTANCE = new FirstPolicy();
}
