package app.session2

/** Device events (name and extras) held until they can be sent, oldest first. */
class PendingEvents {
    val events = ArrayList<Pair<String, Map<String, Any?>>>()

    fun add(name: String, extras: Map<String, Any?> = mapOf()) {
        synchronized(events) { events.add(name to extras) }
    }

    /** Removes and returns every held event. */
    fun drain(): List<Pair<String, Map<String, Any?>>> = synchronized(events) {
        val all = ArrayList(events)
        events.clear()
        all
    }
}
