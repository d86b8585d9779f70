/*
 * A throwable that carries a message, an underlying cause and an optional error code.
 */
package app.network;

public final class ApiException extends Throwable {
    public final Integer errorCode;

    public ApiException(Exception cause, String message, Integer code) {
        super(message, cause);
        this.errorCode = code;
    }
}
