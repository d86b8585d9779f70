package feedcore

/** EventBus event: reading [articleId] of [publisherId] ran into the publisher's paywall. */
data class UserHitPaywallEvent(val articleId: String, val publisherId: String)
