package platform

/** The platform a device token belongs to, as the server's push and logout calls name it. */
enum class AppPlatform {
    ANDROID,
}
