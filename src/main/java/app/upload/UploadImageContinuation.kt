package app.upload

/** Process-wide switch for image uploads, turned on once the session's upload experiment is enabled. */
object UploadImageContinuation {
    @JvmField
    var enabled: Boolean = false
}
