package invites

/** What the invite screen opens on: finding friends, or sending an invite. */
enum class InviteMode {
    FIND_FRIENDS,
    INVITE,
}
