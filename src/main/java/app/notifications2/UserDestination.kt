/*
 * Destination for a user; as a data class, equality compares userId.
 */
package app.notifications2

data class UserDestination(val userId: String) : Destination
