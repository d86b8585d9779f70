/*
 * Identifies a send to one user by a path built from userId.
 */
package app.lambdas2

data class UserSendRequest(
    val userId: String
) : Identifiable {
    override fun getIdentifier(): String = "/threads/user/$userId/send"

    override fun toString(): String = "UserSend(userId=$userId)"
}
