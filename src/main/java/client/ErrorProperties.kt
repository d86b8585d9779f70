package client

import app.network.ApiError

/** Event extras for a failed call: [extras] plus the error's HTTP code and message. */
fun errorProperties(error: ApiError, extras: Map<String, Any?>): Map<String, Any?> =
    extras + mapOf(
        "error_code" to error.errorCode,
        "error_message" to (error.exception?.message ?: error.data?.toString()),
    )
