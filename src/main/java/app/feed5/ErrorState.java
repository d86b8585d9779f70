/*
 * Singleton UiState for the error case: any two ErrorState objects compare equal, hashCode returns
 * one fixed value, and toString gives "Error".
 */
package app.feed5;

public final class ErrorState implements UiState {
    public static final ErrorState INSTANCE = new ErrorState();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return -577531733;
    }

    public final String toString() {
        return "Error";
    }
}
