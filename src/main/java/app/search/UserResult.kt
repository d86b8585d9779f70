/*
 * Search entry for a user, where either display name may be absent.
 */
package app.search

data class UserResult(val userId: String, val username: String?, val fullName: String?) :
    SearchEntry {
    /**
     * Printed as User(...) rather than with the class name.
     */
    override fun toString(): String = "User(userId=$userId, username=$username, fullName=$fullName)"
}
