package errors

/** Reported when a file the app keeps for later (an impression payload) could not be written. */
class FileWriteException(cause: Throwable) : Exception(cause)
