/*
 * Holds one contact's names, photo, phone number and friend count for display.
 */
package app.invites

data class ContactDisplay(val id: String, val displayName: String, val givenName: String?, val familyName: String?, val photoUri: String?, val friendCount: Int, val phoneNumber: String)
