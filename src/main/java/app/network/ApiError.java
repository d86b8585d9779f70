package app.network;

public final class ApiError {

    public final Object data;
    public final Exception exception;
    public final Integer errorCode;

    // each set bit in flags drops the matching argument: 1 = body, 2 = exception, 4 = code
    public ApiError(Object responseBody, Exception e, Integer code, int flags) {
        // Example: flags 5 clears body and code but keeps the exception; flags 0 keeps all three.
        responseBody = (flags & 1) != 0 ? null : responseBody;
        e = (flags & 2) != 0 ? null : e;
        code = (flags & 4) != 0 ? null : code;

        this.data = responseBody;
        this.exception = e;
        this.errorCode = code;
    }

    /** The HTTP status code, when the server answered. */
    public final Integer getStatusCode() {
        return errorCode;
    }

    /** The parsed error body, when there is one. */
    public final Object getBody() {
        return data;
    }

    /** An error carrying only the parsed error body. */
    public ApiError(Object responseBody) {
        this(responseBody, null, null, 6);
    }

    @Override
    public final String toString() {
        return "ApiError(error=" + this.data + ", exception=" + this.exception + ", errorCode=" + this.errorCode + ")";
    }
}
