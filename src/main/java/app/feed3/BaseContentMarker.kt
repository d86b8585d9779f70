package app.feed3

/** Marker for every item model the feed adapter lists; each row's model implements it. */
interface BaseContentMarker
