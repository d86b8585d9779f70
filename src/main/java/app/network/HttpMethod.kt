package app.network

/** The HTTP method of an [ApiRequest]; GET sends its params as query, the others as a JSON body. */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE;

    companion object {
        @JvmField
        val DEFAULT = GET
    }
}
