package app.blocking

/** An event that the blocked-publishers screen reads from [PublisherStore.channel]. */
interface BlockingEvent
