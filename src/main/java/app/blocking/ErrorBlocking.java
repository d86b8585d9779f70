/*
 * Shared singleton marking an error case for blocking; equality holds for any ErrorBlocking
 * object, and the fixed hash code stays consistent with that equality.
 */
package app.blocking;

public final class ErrorBlocking implements BlockingEvent {
    public static final ErrorBlocking INSTANCE = new ErrorBlocking();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ErrorBlocking;
    }

    @Override
    public final int hashCode() {
        return -682551914;
    }

    @Override
    public final String toString() {
        return "ErrorBlocking";
    }
}
