/*
 * Shared singleton ScrollHandler that declares no members of its own.
 */
package app.grid;

public final class NoOpScrollHandler implements ScrollHandler {
    public static final NoOpScrollHandler INSTANCE = new NoOpScrollHandler();
}
