package invites

/** How an invite link was shared; [value] is the "activity_type" the invite_link_shared event logs. */
enum class ShareActivityType(val value: String) {
    MESSAGE("message"),
    COPY_LINK("copy_link"),
    EMAIL("email"),
    SHARE("share"),
}
