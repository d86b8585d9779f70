package events

/** EventBus event: the user's home location changed, so local feeds reload. */
class UserLocationChangedEvent
