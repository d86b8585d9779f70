/*
 * Singleton UiState marking the initial state; every InitialState equals every other, all share
 * one constant hash code, and each prints as "Initial".
 */
package app.feed5;

public final class InitialState implements UiState {
    public static final InitialState INSTANCE = new InitialState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InitialState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -1824851673;
    }

    public final String toString() {
        return "Initial";
    }
}
